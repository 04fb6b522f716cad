/*
 * Servlet that receives a Base64-encoded, Java-serialized DataMap in the "dataMap" request
 * parameter and stores it in the session as "dataMapServlet" through LyceumSession.
 * Deserialization runs through an ObjectInputStream whose resolveClass rejects any class name that
 * classePermitida refuses, failing with InvalidClassException before that class is loaded. The
 * reply is always text/plain: "Ok" on success, or "Erro: " plus the exception message.
 */
package techne.lyceum.web;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;

import techne.data.DataMap;

public class DataMapLyceumServlet extends HttpServlet
{
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    // SERVICE METHOD
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        System.out.println("Executando servlet de DataMaps...");

        String mensagemRetorno = null;

        try
        {
            String strDataMap = request.getParameter("dataMap");

            // A missing or empty parameter goes straight to the error reply.
            if (strDataMap == null || strDataMap.isEmpty())
                throw new Exception("Nenhum DataMap foi informado.");

            byte byteArDm[]                 = Base64.decodeBase64(strDataMap);
            ByteArrayInputStream bytesEntrada   = new ByteArrayInputStream(byteArDm);
            ObjectInputStream objetoEntrada     = new ObjectInputStream(bytesEntrada)
            {
                // Called for every class descriptor read from the stream, including those of
                // nested fields and arrays, so the name check covers the whole object graph.
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
                {
                    if (!classePermitida(desc.getName()))
                        throw new InvalidClassException(desc.getName(), "Classe não permitida.");
                    return super.resolveClass(desc);
                }
            };
            // A stream whose root object is not a DataMap fails here with ClassCastException and
            // is reported as an error.
            DataMap dmObtido                    = (DataMap) objetoEntrada.readObject();

            // Definir DataMap como atributo da sessão
            //
            setSessionAttribute("dataMapServlet", dmObtido);

            // Definir mensagem de retorno.
            mensagemRetorno = "Ok";
        }
        catch (Exception ex)
        {
            // Every failure, including a missing parameter or a refused class, becomes "Erro: "
            // plus the message, so mensagemRetorno is set before finally runs.
            mensagemRetorno = new StringBuilder("Erro: ").append(ex.getMessage()).toString();
            ex.printStackTrace();
        }
        finally
        {
            // Definir todos os atributos da resposta
            //
            response.setContentType("text/plain");
            response.setContentLength(mensagemRetorno.length());

            PrintWriter out = response.getWriter();
            out.println(mensagemRetorno);
            out.close();
            out.flush();
        }
    }


    //==========================================================================
    // PRIVATE METHODS
    //==========================================================================
    private void setSessionAttribute(String nome, Object atributo)
    {
        // Requires LyceumSession.setSession to have run on this thread for the current request.
        LyceumSession.setAttribute(nome, atributo);
    }

    private static boolean classePermitida(String nome)
    {
        String base = nome;
        // Leading '[' characters are stripped so arrays are judged by their element type.
        // Primitive arrays such as "[I" or "[[B" are accepted outright, and "[Ljava.lang.String;"
        // is reduced to "java.lang.String" before the prefix test.
        boolean array = base.startsWith("[");
        while (base.startsWith("["))
            base = base.substring(1);
        if (array && base.length() == 1)
            return true;
        if (array && base.startsWith("L") && base.endsWith(";"))
            base = base.substring(1, base.length() - 1);
        // Only names under these package prefixes pass: "techne.data.DataMap" and
        // "java.util.HashMap" pass, "javax.swing.JFrame" does not.
        return base.startsWith("techne.") || base.startsWith("java.lang.") || base.startsWith("java.util.")
            || base.startsWith("java.math.") || base.startsWith("java.sql.");
    }
}
