/*
 * Shows the document behind a student's request, named by the "aluno" and "documento" parameters,
 * using the secretariaVirtualON bean of the "AOnline" application. With an "itemEscolhido"
 * parameter the chosen certification document is printed directly. Otherwise the request's items
 * are listed: a single item is printed at once, and any other count is forwarded to T117D.jsp with
 * the list and both codes as request attributes. Printing writes the stored "arquivo" text, a
 * rule, and the HTML-escaped request code.
 */
package techne.lyceum.web;

import java.io.IOException;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import techne.ClassLib;
import techne.IBeanContainer;
import techne.data.DataMap;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.rn.servicos.SecretariaVirtualON;
import techne.lyceum.util.Validacoes;

public class VisualizadorDocumentoServlet extends HttpServlet
{
    protected void service(HttpServletRequest req, HttpServletResponse res)
    throws ServletException, IOException
    {
        String codigoAluno   = req.getParameter("aluno");
        String codigoDoc  = req.getParameter("documento");

        // Both codes are required; this LyceumException is thrown before any output and is not
        // caught inside service.
        if (Validacoes.ehNullOuVazio(codigoAluno) || Validacoes.ehNullOuVazio(codigoDoc))
            throw new LyceumException(Mensagem.getCampoObrigatorio("Aluno e/ou código da solicitação."));

        SecretariaVirtualON servico = null;
        try
        {
            servico = (SecretariaVirtualON)ClassLib.createBean("AOnline", "secretariaVirtualON");
        }
        catch (IBeanContainer.BeanNotFoundException e){ e.printStackTrace(); }

        String itemEscolhido = req.getParameter("itemEscolhido");

        // This branch sits outside the try below, so a LyceumException from
        // obterDocumentoCertificacao propagates out of service.
        if (itemEscolhido != null)
        {
            DataMap dmDocumento = servico.obterDocumentoCertificacao(codigoDoc, itemEscolhido);
            imprimirDocumento(res, dmDocumento.getString("arquivo"), codigoDoc);

            return;
        }

        List<DataMap> itensDaSolicitacao = null;
        try
        {
            itensDaSolicitacao = servico.listarItensDaSolicitacao(codigoAluno, codigoDoc);

            // Exactly one item is shown directly; zero or several items go to the selection page.
            if (itensDaSolicitacao.size() == 1)
            {
                DataMap dmDocumento = itensDaSolicitacao.get(0);
                imprimirDocumento(res, dmDocumento.getString("arquivo"), codigoDoc);
            }
            else
            {
                req.setAttribute("itensSolicitacao", itensDaSolicitacao);
                req.setAttribute("codigoAluno", codigoAluno);
                req.setAttribute("codigoSolicitacao", codigoDoc);

                // With no leading slash, T117D.jsp is resolved relative to the current request
                // path.
                RequestDispatcher despachador = req.getRequestDispatcher("T117D.jsp");
                despachador.forward(req, res);
            }
        }
        catch (LyceumException e)
        {
            // A LyceumException while listing or printing sends its message as the whole body.
            ServletOutputStream out = res.getOutputStream();
            out.print(e.getMessage());
        }
    }

    private void imprimirDocumento(HttpServletResponse res, String documento, String codSolicitacao)
    throws IOException
    {
        ServletOutputStream out = res.getOutputStream();
        // The stored document is written as it is; only the request code below is escaped.
        out.print(documento);
        out.print("<hr/>");
        out.print(new StringBuilder("Solicitação: ").append(escaparHtml(codSolicitacao)).toString());
        out.flush();
        out.close();
    }

    private static String escaparHtml(String texto)
    {
        // Null stays null.
        if (texto == null)
            return null;
        StringBuilder sb = new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++)
        {
            char c = texto.charAt(i);
            // Replaces the five characters with meaning in HTML text and attributes: "a<b" becomes
            // "a&lt;b". All other characters are copied unchanged.
            switch (c)
            {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
