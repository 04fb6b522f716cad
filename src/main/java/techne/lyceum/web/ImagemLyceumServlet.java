/*
 * Serves a JPEG image to an authenticated user. It derives the application name from the servlet
 * path, obtains that application's servicoLogo bean, and writes the bytes it returns for the
 * codAluno and tipoDocumento parameters.
 */
package techne.lyceum.web;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import techne.ClassLib;
import techne.IBeanContainer;
import techne.lyceum.nucleo.constantes.TipoDocumento;
import techne.lyceum.nucleo.rn.ServicoLogo;
import techne.security.TechnePrincipal;

public class ImagemLyceumServlet extends HttpServlet{
	
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		TechnePrincipal principal 	= (TechnePrincipal) request.getUserPrincipal();
		
		// Only requests with a logged-in principal are answered; otherwise the response stays
		// empty.
		if(principal!=null){
			 String nomeAplicacao = getNomeAplicacao(request.getServletPath());
			 ServicoLogo servicoLogo = null;
			 try {
				servicoLogo = (ServicoLogo)ClassLib.createBean(nomeAplicacao, "servicoLogo");
			} catch (IBeanContainer.BeanNotFoundException e) {
				e.printStackTrace();
			}
			String tipoDocumento = request.getParameter("tipoDocumento");             
		    String codAluno = request.getParameter("codAluno");
		    
			// Caching is disabled so the image is fetched again on every request.
			response.setHeader("Cache-Control", "no-store");
		    response.setHeader("Pragma", "no-cache");
		    response.setDateHeader("Expires", 0);
		    response.setContentType("image/jpeg");
		    
			try {				
				
				 ServletOutputStream out = response.getOutputStream();
				 // A null image leaves the body empty, with the JPEG content type already set.
				 byte[] img = servicoLogo.buscarImagemPorEscopo(codAluno, TipoDocumento.fromString(tipoDocumento));
				 if(img != null)
					out.write(img);
				out.flush();
				out.close();
			
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}
	
    private String getNomeAplicacao(String servletPath){
  	   
  	   // Returns the first run of word characters: "/AOnline/imagem" gives "AOnline", and a path
  	   // with none, such as "/", gives null.
  	   Pattern pat = Pattern.compile("\\w+");
  	   Matcher mat = pat.matcher(servletPath);

  	   if(!mat.find())
  		   return null;

  	   return mat.group();
     }
	
}
