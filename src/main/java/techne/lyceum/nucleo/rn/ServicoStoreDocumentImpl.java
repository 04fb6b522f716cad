/*
 * Stores a person's file in an external document repository through its client API, returns a
 * stored document as PDF bytes, and deletes one by its repository id. Each repository operation
 * calls Connect, which writes the static app_OnBase session that importarArquivo and the retrieval
 * and delete code then read, and calls Disconnect in a finally block. armazenarArquivo turns the
 * process document name and the file extension into repository type ids through tipoDocumento and
 * tipoArquivo. It gets the new id back through the docID field that importarArquivo sets.
 */
package techne.lyceum.nucleo.rn;

import Hyland.Public.Services.ServiceException;
import Hyland.Unity.Application;
import Hyland.Unity.Core;
import Hyland.Unity.Document;
import Hyland.Unity.DocumentLock;
import Hyland.Unity.DocumentLockStatus;
import Hyland.Unity.DocumentType;
import Hyland.Unity.FileType;
import Hyland.Unity.OnBaseAuthenticationProperties;
import Hyland.Unity.PDFDataProvider;
import Hyland.Unity.PageData;
import Hyland.Unity.Rendition;
import Hyland.Unity.StoreNewDocumentProperties;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.lyceum.LyceumException;
import techne.lyceum.configuracoes.ConfigGed;
import techne.lyceum.nucleo.rn.servicos.ConfiguracaoON;
import techne.lyceum.nucleo.tabela.Ly_documento_processo;
import techne.lyceum.nucleo.tabela.Ly_documentos_pessoa;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.util.Validacoes;

/**
 * Each public call opens its own server session and disconnects before returning. Connection state
 * is kept in static and instance fields, so the calls that connect are synchronized on this single bean.
 */
@Service("servicoStoreDocument")
public class ServicoStoreDocumentImpl implements ServicoStoreDocument
{

	@Autowired
	private ServicoData servicoData;

	@Autowired
	private ServicoPessoaDAO servicoPessoaDAO;

	@Autowired
	private ServicoDocumentoProcessoDAO servicoDocumentoProcessoDAO;

	@Autowired
	private ServicoDocumentosPessoaDAO servicoDocumentosPessoaDAO;

	@Autowired
	private ConfiguracaoON configuracaoON;

	/**
	 * Session handle shared by every instance. Connect sets it to null before connecting, so after
	 * a failed connect Disconnect finds nothing to close.
	 */
	public static Application app_OnBase;

	public static OnBaseAuthenticationProperties props;

	private String _SessionID = "";

	private String Message = "";

	/**
	 * Carries the id of the document just stored from importarArquivo back to armazenarArquivo.
	 * Both run inside the same synchronized call, so no other call can overwrite it in between.
	 */
	private Long docID = 0L;

	@Override
	public synchronized Long armazenarArquivo(Long codPessoa, byte[] arquivo, String tipoArquivo, Long tipoDocumento) 
	{
		
		
		// The person and the file are checked, and the person loaded, before any connection is
		// opened, so these failures use no repository session.
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");
		Validacoes.validarCampoObrigatorio(arquivo, "Arquivo");
		Ly_pessoa pessoa = servicoPessoaDAO.obterLyPessoa(codPessoa) ;
		String nomePessoa = pessoa.getNome_compl();
		
		try 
		{
			
			Connect();
			Ly_documento_processo documentoProcesso = servicoDocumentoProcessoDAO.obter(tipoDocumento);
			Validacoes.validarCampoObrigatorio(documentoProcesso, "Documento do Processo");
			importarArquivo(tipoDocumento(documentoProcesso.getNome()), tipoArquivo(tipoArquivo), arquivo,  codPessoa,  nomePessoa);
			
			// docID is read only after importarArquivo has returned normally. Any failure throws
			// instead, so an id left by an earlier call is not returned here.
			return docID;
			
		} 
		catch (Hyland.Public.Services.ServiceException se) 
		{
			
			throw new LyceumException("Erro ao salvar arquivo: " + se.getMessage());
			
		} 
		catch (Exception ex) 
		{
			
			// tipoDocumento and importarArquivo throw LyceumException, which is unchecked, so it
			// lands here and is wrapped again. A missing document type, for example, reaches the
			// caller as "Erro ao salvar arquivo: Erro: Document Type Object Was Null".
			throw new LyceumException("Erro ao salvar arquivo: " + ex.getMessage());
			
		} 
		finally 
		{
			
			if (_SessionID != "" || _SessionID != null) 
				Disconnect();
		}
	}

	@Override
	public synchronized byte[] obterArquivo(Long idDocumentoPessoa) 
	{
		Validacoes.validarCampoObrigatorio(idDocumentoPessoa, "Código do Arquivo");
		Ly_documentos_pessoa documentoPessoa = servicoDocumentosPessoaDAO.obter(idDocumentoPessoa); 
		Validacoes.validarCampoObrigatorio(documentoPessoa, "Documento não encontrado.");
		
		// The repository id is kept on the local record as text. An empty value is rejected here,
		// and a non-numeric one makes Long.parseLong throw NumberFormatException before any
		// connection, outside the try below.
		if(Validacoes.ehNullOuVazio(documentoPessoa.getId_doc_ged()))
			throw new LyceumException("Não encontrado o ID do documento para o sistema de GED.");
		Long lDocID = Long.parseLong(documentoPessoa.getId_doc_ged());	

		byte[] bRetorno = new byte[0];

		try 
		{

			Connect();
			Document doc = app_OnBase.getCore().GetDocumentByID(lDocID);

			if (doc == null)
				throw new RuntimeException("Documento nao encontrado");

			// Whatever file type was stored, the content returned is the PDF built from the
			// default rendition of the latest revision.
			Rendition rendition = doc.getDefaultRenditionOfLatestRevision();
			PDFDataProvider pdfdataprovider = app_OnBase.getCore().getRetrieval().getPDF();
			
			PageData pageData = pdfdataprovider.GetDocument(rendition);
			InputStream inputstream = pageData.getStream();
			
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();

		    // Copies the stream in chunks of up to 16384 bytes until read returns -1. A 40000-byte
		    // PDF, for example, may arrive as reads of 16384, 16384 and 7232 bytes.
		    byte[] data = new byte[16384];

		    int nRead;
		    while ((nRead = inputstream.read(data, 0, data.length)) != -1) 
		    	buffer.write(data, 0, nRead);
		    
		    buffer.flush();

			bRetorno = buffer.toByteArray();
		} 
		catch (Exception ex) 
		{
			
			// Unlike the other operations, a retrieval failure is not rethrown. A missing document
			// or any exception in the try yields an empty array, so callers must read length 0 as
			// not found or failed. The finally block still disconnects before this return.
			System.out.println("Error: " + ex.getMessage());
			System.out.println(ex.getStackTrace());
			Message = String.format("Error:<%s> ", ex.getMessage());
			bRetorno = new byte[0];
			return bRetorno;
			
		} 
		finally 
		{
			
			
			Disconnect();
			
		}

		return bRetorno;

	}

	@Override
	public synchronized void removerDocumento(Long lDocID) 
	{
		
		Validacoes.ehNullOuVazio("ID Documento GED");

		try 
		{
			
			Connect();
			Document doc = app_OnBase.getCore().GetDocumentByID(lDocID);
			
			// A document already missing from the server counts as removed.
			if (doc == null)
				return;
			
			// The document must be locked before it is deleted. If the lock is not obtained, the
			// RuntimeException below is caught by the outer handler and reaches the caller as
			// "Erro ao remover documento: Não foi possivel bloquear o documento".
			DocumentLock documentlock = doc.LockDocument();
			try 
			{
				
			    if (documentlock.getStatus() != DocumentLockStatus.LockObtained)
			    	throw new RuntimeException("Não foi possivel bloquear o documento");
	
			    app_OnBase.getCore().getStorage().DeleteDocument(doc);
			    Message = "Documento excluido com sucesso";
			
			}
			finally 
			{
				
			    // The lock is released whether or not the delete succeeded, and before the outer
			    // finally disconnects the session.
			    if (documentlock != null) 
			    	documentlock.close();
			    
			    
			}
			
		} 
		catch (Exception ex) 
		{
			
			// Errors are kept in Message and rethrown to the caller as LyceumException.
			System.out.println("Error: " + ex.getMessage());
			System.out.println(ex.getStackTrace());
			Message = String.format("Error:<%s> ", ex.getMessage());
			throw new LyceumException("Erro ao remover documento: " + ex.getMessage());
			
		} 
		finally 
		{
			
			Disconnect();
			
		}
		
		
	}
	
	private void Connect() throws ServiceException,  Exception 
	{
		
		// All five settings are checked against one shared exception object, which is then passed
		// to lancarLyceumException, so this happens before any connection attempt.
		LyceumException ex = new LyceumException();
		ConfigGed configuracaoes = configuracaoON.obterConfigGed();
		Validacoes.validarCampoObrigatorio(configuracaoes, "Configurações", ex);
		Validacoes.validarCampoObrigatorio(configuracaoes.getUrlOnbase(), "URL", ex);
		Validacoes.validarCampoObrigatorio(configuracaoes.getUsuarioOnbase(), "Usuário", ex);
		Validacoes.validarCampoObrigatorio(configuracaoes.getSenhaOnbase(), "Senha", ex);
		Validacoes.validarCampoObrigatorio(configuracaoes.getDataSourceOnbase(), "Data Source", ex);
		Validacoes.lancarLyceumException(ex);

		app_OnBase = null;
		
		try 
		{
			props = Application.CreateOnBaseAuthenticationProperties( configuracaoes.getUrlOnbase(), configuracaoes.getUsuarioOnbase(), configuracaoes.getSenhaOnbase(), configuracaoes.getDataSourceOnbase());
			app_OnBase = Application.Connect(props);
			System.out.println ("The Session id is  : " + app_OnBase.getSessionID());
			System.out.println ("Connection Made Sucessfully");
			_SessionID = app_OnBase.getSessionID();
			System.out.println ("Successfully connected to OnBase with session ID " + _SessionID);
			
		} 
		catch (Exception exp)
		{
			
			throw exp;
			
		}
	
	}
	
	private void Disconnect () 
	{
		try
		{
            // Disconnects only when a connected session exists, so callers may call this after a
            // failed Connect.
            if ((app_OnBase!=null) && app_OnBase.getIsConnected()) 
            {
                try 
                {
                	app_OnBase.Disconnect();
                	System.out.println ("Connection Terminated");
                	Message = "Connection Terminated";
                } 
                catch (Exception ex)
                {
                	// A failure while disconnecting is logged and kept in Message but not thrown,
                	// so it does not replace the caller's result or exception.
                	System.out.println ("Connection could not be terminated. " + ex.getMessage()) ;
                    System.out.println (ex.getStackTrace());
                    Message = String.format("Error Connecting " + ex.getMessage());
                }
            } 
            else
            {
                System.out.println ("Application object is not connected.");
            }

            System.out.println ("Successfully disconnected session ID " + _SessionID + " from OnBase.");

		}
		catch (Exception ex)       
		{
			
			throw new LyceumException("Erro ao desconectar: " + ex.getMessage());
			
		}
	}

	public String obterLinkArquivo(Long codPessoa)
	{
		
		// Builds an address by appending codPessoa to a fixed base as a query value. It opens no
		// session and does not check that the person or any document exists.
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");
		return "https://br.onbaseonline.com/LyceumNet/FolderPop/FolderPop.aspx?KT109_0_0_0=" + codPessoa.toString() + "&FT=104&clienttype=html";
	}
	
	private void importarArquivo(Long tipoDocumento, Long tipoArquivo, byte[] arquivo, Long codPessoa, String nomePessoa)
	{
	    // Connect must have run first, since the core comes from the static session it sets.
	    Core core = app_OnBase.getCore( );
	    
	    try
	    {
	    	
	        // Both type ids are looked up in the repository. An id the repository does not know
	        // yields null and aborts the import before anything is stored.
	        DocumentType docType = (DocumentType) core.getDocumentTypes().Find( tipoDocumento );
	        
	        if( docType == null )
	        	throw new Exception("Document Type Object Was Null");	
	        	        
	        FileType fileType = (FileType) core.getFileTypes().Find( tipoArquivo );
	        
	        if( fileType == null )
	        	throw new Exception("File Type Object Was Null");	
	        		        
	        StoreNewDocumentProperties sndp = core.getStorage().CreateStoreNewDocumentProperties( docType, fileType );
	        
	        // 109 é o ID do Field Type para Código da Pessoa.
	        sndp.AddKeyword( 109L, codPessoa.longValue() );
	        // 110 é o ID do Field Type para Nome Completo da Pessoa.
	        sndp.AddKeyword( 110L, nomePessoa);
	        
	        ByteArrayInputStream bis = new ByteArrayInputStream(arquivo);
	        PageData pageData = core.getStorage().CreatePageData( bis, ".jpg");
	        Document doc = core.getStorage().StoreNewDocument( pageData, sndp );
	        System.out.println("Document import  complete successfully");
	        docID = doc.getID();
	        Message = "Document import  complete successfully";
	    
	    }
	    catch(Exception ex)
	    {
	    	
	        System.out.println(ex.getStackTrace());
	        throw new LyceumException("Erro: " + ex.getMessage());
	        
	    }
	    
	    

	}

	private Long tipoDocumento(String tipoDocumento) 
	{
		// Maps the process document name to a fixed repository document type id. Matching is exact
		// and case-sensitive, accents included: "CPF" gives 103, while "cpf" falls to the default
		// and throws.
		Validacoes.validarCampoObrigatorio(tipoDocumento, "Tipo de Documento");
		
		 switch (tipoDocumento)
		 {
	        case "RG": return 102L;
	        case "CPF": return 103L;
	        case "Passaporte": return 104L;
	        case "Foto": return 105L;
	        case "Carteira Profissional": return 106L;
	        case "Título de Eleitor": return 109L;
	        case "Certidão de Casamento": return 107L;
	        case "Registro de Nascimento": return 108L;
	        case "Certificado de Alistamento Militar": return 110L;
	        case "Certificado de Dispensa de Incorporação (Reservista)": return 111L;
	        case "Carteira Nacional de Habilitação": return 112L;
	        case "Carteira de Vacinação": return 113L;
	        case "Comprovante de Residência": return 114L;
	        case "Históricos acadêmicos": return 115L;
	        case "Certificado de Conclusão do Ensino Fundamental": return 116L;
	        case "Certificado de Conclusão do Ensino Médio": return 117L;
	            
	        default:
	        	throw new LyceumException("Tipo de Documento não encontrado");
	    }
		
	}
	
	private Long tipoArquivo(String tipoDocumento) 
	{
		Validacoes.validarCampoObrigatorio(tipoDocumento, "Tipo de Arquivo");
		
		
		// Dots are stripped and the rest is upper-cased, so ".pdf", "pdf" and "Pdf" all become
		// "PDF". Every accepted extension maps to the same file type id 2, and anything else, such
		// as "gif", throws.
		tipoDocumento = tipoDocumento.replace(".", "");
		
		 switch (tipoDocumento.toUpperCase())
		 {
	        case "JPG": return 2L;
	        case "JPEG": return 2L;
	        case "PDF": return 2L;
	        case "PNG": return 2L;
	        default:throw new LyceumException("Tipo de Arquivo não encontrado");
	        
	    }
		
	}
}
