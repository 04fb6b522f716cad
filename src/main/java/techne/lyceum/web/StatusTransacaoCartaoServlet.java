/*
 * Returns, as JSON, the card transaction statuses that ServicoCartao lists for a given date. The
 * caller must send a "teste" header that CriptografiaLyceumNG decrypts from Base64 to the portal
 * key configured in ConfigCartaoCredito, compared ignoring case. It must also send a "data"
 * parameter that Formatador parses. Beans are looked up in the application named by the first word
 * of the servlet path. Each failed check writes a short plain message and then throws into a catch
 * that only logs, so that message is the whole body.
 */
package techne.lyceum.web;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import techne.ClassLib;
import techne.IBeanContainer;
import techne.JsonLib;
import techne.data.DataMap;
import techne.hades.util.Formatador;
import techne.lyceum.configuracoes.ConfigCartaoCredito;
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.nucleo.rn.ServicoCartao;
import techne.lyceum.util.CriptografiaLyceumNG;
import techne.lyceum.util.Validacoes;

public class StatusTransacaoCartaoServlet extends HttpServlet
{
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		String nomeAplicacao 				= getNomeAplicacao(request.getServletPath());
		ServicoCartao servicoCartao			= null;	 
		ServicoConfiguracao servicoConfiguracao = null;
		String chave = CriptografiaLyceumNG.descriptografarBase64(request.getHeader("teste"));
		
		try
		{
			servicoConfiguracao = (ServicoConfiguracao) ClassLib.createBean(nomeAplicacao, "servicoConfiguracao");
		}
		catch( IBeanContainer.BeanNotFoundException e ){ e.printStackTrace(); }
		
		ConfigCartaoCredito configCartaoCredito = servicoConfiguracao.obterConfigCartaoCredito();
		String dataNaoFormatada = request.getParameter("data");
		
		  
		try
		{
			servicoCartao = (ServicoCartao) ClassLib.createBean(nomeAplicacao, "ServicoCartao");
		}
		catch( IBeanContainer.BeanNotFoundException e ){ e.printStackTrace(); }

		try
		{
			ServletOutputStream out = response.getOutputStream();
			// The JSON content type is set for every outcome, including the plain messages written
			// below.
			response.setContentType("application/json");
			
			
			
			// With no key configured, every request is refused before the header is compared.
			if(Validacoes.ehNullOuVazio(configCartaoCredito.getServicoCartaoTechneChavePortal())){
				out.write("Nao existe chave configurada".getBytes());
				throw new Exception("Nao existe chave configurada");
			}
			// A decrypted header that differs from the configured key ends here with "Erro".
			if(!configCartaoCredito.getServicoCartaoTechneChavePortal().equalsIgnoreCase(chave)){
				out.write("Erro".getBytes());
				throw new Exception("Erro");
			}
			if(Validacoes.ehNullOuVazio(dataNaoFormatada)){
				out.write("Data nao informada".getBytes());
				throw new Exception("Data nao informada");
			}
			
			Date data = Formatador.obterDataDeString(dataNaoFormatada);
			
			 List<DataMap> dados =  servicoCartao.listarStatusTransacaoCartao(data);
			
			// A null or empty list is reported with a message rather than as an empty JSON array.
			if(Validacoes.ehNullOuVazio(dados)){
				out.write("Nao foram encontrado dados".getBytes());
				throw new Exception("Nao foram encontrado dados");
			}
			
			out.write(JsonLib.toJson(dados).getBytes());
			out.flush();
			out.close();
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
    /**
     * First run of word characters in the servlet path: "/Lyceum/status" gives "Lyceum", and a
     * path with none gives null.
     */
    private String getNomeAplicacao(String servletPath)
    {
	   Pattern pat = Pattern.compile("\\w+");
	   Matcher mat = pat.matcher(servletPath);

	   if(!mat.find())
		   return null;

	   return mat.group();
    }
}
