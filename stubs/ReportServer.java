/*
 * Stand-in for the game's report server: java stubs/ReportServer.java [port] (8080 by default).
 * Prints each request's path and its decoded form fields, one to a line, and answers 200.
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class ReportServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            System.out.println(exchange.getRequestURI().getPath());
            for (String field : body.split("&")) {
                System.out.println(URLDecoder.decode(field, "UTF-8"));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.out.println("listening on port " + port);
    }
}
