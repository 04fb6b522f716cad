/*
 * Sets the document-management type to "onbase" through ConfiguracaoON.salvarConfiguracao. It then
 * registers a person, a required RG document of process "Matrícula", and the person's delivered
 * PDF through PessoaON. Finally it reads the file back by the document's id and expects the same
 * bytes. The configuration must be saved before incluirDocumentosPessoa runs.
 */
package techne.lyceum.nucleo.rn;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import techne.lyceum.ContextoLyceum;
import techne.lyceum.DadosTeste;
import techne.lyceum.configuracoes.ConfigGed;
import techne.lyceum.nucleo.rn.servicos.ConfiguracaoON;
import techne.lyceum.nucleo.rn.servicos.PessoaON;
import techne.lyceum.nucleo.tabela.Ly_documento_processo;
import techne.lyceum.nucleo.tabela.Ly_documentos_pessoa;
import techne.lyceum.nucleo.tabela.Ly_pessoa;

/** A person's document kept on the OnBase document server and read back by its id. */
public class ServicoStoreDocumentTest extends ContextoLyceum {

	@Test
	public void documentoGuardadoNoOnBaseELidoDeVolta() throws Exception {
		// The onbase.stub.dir property is pointed at a newly created temporary directory, so every
		// run starts from an empty directory.
		System.setProperty("onbase.stub.dir", Files.createTempDirectory("onbase").toString());
		ConfigGed ged = new ConfigGed();
		ged.setTipoGed("onbase");
		ged.setUrlOnbase("https://onbase.local/AppServer/Service.asmx");
		ged.setUsuarioOnbase("lyceum");
		ged.setSenhaOnbase("senha");
		ged.setDataSourceOnbase("OnBase");
		ConfiguracaoON configuracaoON = bean("configuracaoON");
		configuracaoON.salvarConfiguracao(ged, null, null, null);

		Ly_pessoa pessoa = DadosTeste.incluirPessoa("Maria Silva");
		Ly_documento_processo rg = new Ly_documento_processo();
		rg.setDoc("RG");
		rg.setNome("RG");
		rg.setProcesso("Matrícula");
		rg.setObrigatorio("S");
		PessoaON pessoaON = bean("pessoaON");
		// incluirDocumentoProcesso gives rg the id that the person's document refers to below.
		pessoaON.incluirDocumentoProcesso(rg);

		byte[] arquivo = "%PDF-1.4 documento".getBytes("UTF-8");
		Ly_documentos_pessoa documento = new Ly_documentos_pessoa();
		documento.setPessoa(pessoa.getPessoa());
		documento.setId_documento_processo(rg.getId());
		documento.setStatus("Entregue");
		documento.setImagem_documento(arquivo);
		documento.setExtensao("pdf");
		// After this call the document has the id that obterDocumentoPessoaOnBase uses to fetch
		// the file.
		pessoaON.incluirDocumentosPessoa(documento);

		// The bytes read back are compared one by one with the bytes that were stored.
		assertArrayEquals(arquivo, pessoaON.obterDocumentoPessoaOnBase(documento.getId()));
	}
}
