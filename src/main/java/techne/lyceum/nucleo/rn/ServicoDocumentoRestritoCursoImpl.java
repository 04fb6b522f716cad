/*
 * Lists the documents restricted to one course with a JPQL query over the DocumentoRestritoCurso
 * entity. The rows come back from the injected repository as DataMap entries.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;

@Service("servicoDocumentoRestritoCurso")
public class ServicoDocumentoRestritoCursoImpl implements ServicoDocumentoRestritoCurso {

	/**
	 * Only the autowired constructor sets this; the no-argument constructor leaves it null.
	 */
	private Repositorio repositorio;
	
	public ServicoDocumentoRestritoCursoImpl() {}
	
	@Autowired
	public ServicoDocumentoRestritoCursoImpl(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Override
	public List<DataMap> listarDocumentosRestritosCurso(String codCurso) {
		
		// Only null is rejected, with the field name codCurso attached; an empty code still
		// reaches the query.
		if(codCurso == null) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Código do Curso"), "codCurso");
		}
		
		// DISTINCT drops repeated rows, and the document name comes through the documentoIngresso
		// association.
		String consulta = 
				"SELECT DISTINCT " +  
						"d.id.codDocumento as codDocumento, " + 
						"d.id.curso as curso, " +  
						"d.documentoIngresso.nome as nome, " + 
						"d.obrigatorio as obrigatorio, " + 
						"d.etapa as etapa " + 
				"FROM " + 
				"DocumentoRestritoCurso d " + 
				"WHERE d.id.curso = :codCurso ";
		
		List<DataMap> dadosDocumentosRestritosCurso = null;
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codCurso", codCurso);
		
		dadosDocumentosRestritosCurso = repositorio.buscarJPQLMap(consulta, pars);
		
		return dadosDocumentosRestritosCurso;
	}

}
