package techne.lyceum.web;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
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

            if (strDataMap == null || strDataMap.isEmpty())
                throw new Exception("Nenhum DataMap foi informado.");

            byte byteArDm[]                 = Base64.decodeBase64(strDataMap);
            ByteArrayInputStream bytesEntrada   = new ByteArrayInputStream(byteArDm);
            ObjectInputStream objetoEntrada     = new ObjectInputStream(bytesEntrada);
            DataMap dmObtido                    = (DataMap) objetoEntrada.readObject();

            // Definir DataMap como atributo da sessão
            //
            setSessionAttribute("dataMapServlet", dmObtido);

            // Definir mensagem de retorno.
            mensagemRetorno = "Ok";
        }
        catch (Exception ex)
        {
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
        LyceumSession.setAttribute(nome, atributo);
    }
}
