/*
 * Manages the documents delivered for one item of a service request. Listing and pending checks
 * compare LY_DOCUMENTOS_NECESSARIOS, the active required documents for the item's service, against
 * LY_DOCUMENTOS_ENTREGUES. Registering and removing a delivery both go through the same path:
 * convert the DataMap into an entity, require the four key fields, check whether that composite
 * key already exists, and then insert or delete. The delivery date always comes from ServicoData,
 * never from the caller.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.tabela.Ly_documentos_entregues;
import techne.lyceum.nucleo.tabela.Ly_documentos_entreguesId;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

/**
 * Implementa&ccedil;&atilde;o do servi&ccedil;o respons&aacute;vel por gerenciar os documentos
 * entregues durante a realiza&ccedil;&atilde;o de uma solicita&ccedil;&atilde;o de
 * servi&ccedil;o.
 */
@Service("ServicoDocumentoEntregueSolicitacao")
public class ServicoDocumentoDaSolicitacaoImpl implements ServicoDocumentoDaSolicitacao {
	
	private Repositorio repositorio;

	private ServicoData servicoData;
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	@Autowired
	public void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}
	
	/**
	 * Produces one row per active required document of the service. The left join leaves the
	 * delivery date null where nothing was delivered. For example, with two required documents and
	 * one delivered, two rows come back: one with a date and entregue 'S', the other with a null
	 * date and 'N'.
	 */
	@Override
	public List<DataMap> listarStatusDosDocumentosDoItemDaSolicitacao(Long codSolicitacao, Long codItemSolicitcao, String codServico) {
		
		// Each required argument is checked before the query runs, so a missing code fails with a
		// field message instead of an empty result.
		Validacoes.validarCampoObrigatorio(codSolicitacao, "C\u00f3digo da Solicita\u00e7\u00e3o");
		Validacoes.validarCampoObrigatorio(codItemSolicitcao, "C\u00f3digo do Item da Solicita\u00e7\u00e3o");
		Validacoes.validarCampoObrigatorio(codServico, "C\u00f3digo do Servi\u00e7o Solicitado");
		
		StringBuilder consulta = new StringBuilder(
				"SELECT " + 
				"	I.SOLICITACAO solicitacao, " + 
				"	I.ITEM_SOLICITACAO item_solicitacao, " + 
				"	D.SERVICO servico, " + 
				"	D.DOCUMENTO documento, " + 
				"D.NOME nome, " + 
				"	DE.DATA_ENTREGA data_entrega, " +
				"	(CASE WHEN (DE.DATA_ENTREGA IS NOT NULL) THEN 'S' ELSE 'N' END) AS entregue " +
				"FROM " + 
				"	LY_DOCUMENTOS_NECESSARIOS D JOIN LY_ITENS_SOLICIT_SERV I " + 
				"		ON I.SERVICO = D.SERVICO " + 
				"	LEFT JOIN LY_DOCUMENTOS_ENTREGUES DE " + 
				"		ON  DE.SERVICO = D.SERVICO AND " + 
				"		DE.DOCUMENTO = D.DOCUMENTO AND " + 
				"		DE.SOLICITACAO = I.SOLICITACAO AND " + 
				"		DE.ITEM_SOLICITACAO = I.ITEM_SOLICITACAO " + 
				"WHERE " +
				"	I.SOLICITACAO = :codSolicitacao AND " + 
				"	I.ITEM_SOLICITACAO = :codItemSolicitacao AND " + 
				"	D.SERVICO = :codServico AND " +
				"   D.ATIVO = 'S' " +
				"ORDER BY " + 
				"D.SERVICO, D.DOCUMENTO " 
			);
		
		DataMap pars = new DataMap();
		pars.put("codSolicitacao", codSolicitacao);
		pars.put("codItemSolicitacao", codItemSolicitcao);
		pars.put("codServico", codServico);
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	/**
	 * Despite the name, returns a flag rather than a list. It is true when at least one active
	 * required document of the item's service has no delivery row for this request and item.
	 */
	@Override
	public Boolean listarDocumentosPendentesDoServicoSolicitado(Long codSolicitacao, Long codItemSolicitcao) {

		Validacoes.validarCampoObrigatorio(codSolicitacao, "C\u00f3digo da Solicita\u00e7\u00e3o");
		Validacoes.validarCampoObrigatorio(codItemSolicitcao, "C\u00f3digo do Item da Solicita\u00e7\u00e3o");		
		
		StringBuilder consulta = new StringBuilder(
				"SELECT NOME " + 
				" FROM LY_DOCUMENTOS_NECESSARIOS DN, LY_ITENS_SOLICIT_SERV I " + 
				" WHERE i.SERVICO = DN.SERVICO AND " + 
				" ITEM_SOLICITACAO = :item AND " +
				" SOLICITACAO = :solicitacao AND " +
				" DN.ATIVO = 'S' AND " + 
				" DOCUMENTO NOT IN " + 
				"		(SELECT DOCUMENTO FROM LY_DOCUMENTOS_ENTREGUES " +
				"		 WHERE SERVICO=I.SERVICO AND " +  
				"ITEM_SOLICITACAO=I.ITEM_SOLICITACAO AND" + 
				"         SOLICITACAO = I.SOLICITACAO AND SERVICO=DN.SERVICO) "
                );
		
		DataMap pars = new DataMap();
		pars.put("solicitacao", codSolicitacao);
		pars.put("item", codItemSolicitcao);
		return repositorio.existeRegistroSql(consulta.toString(), pars);
	}
	
	@Transactional
	@Override
	public void cadastrarDocumentoEntregueDaSolicitacao(DataMap documentoEntregueMap) {
		
		// A null map is rejected here with its own message. The removal path has no such check.
		if(documentoEntregueMap == null) {
			throw new LyceumException(Mensagem.get("secretaria.atendimento.servicos.solicitacao.documento.entregue.cadastro.dados.nao.informado"));
		}
		
		Ly_documentos_entregues lyDocEntregue = new Ly_documentos_entregues();	
		ConversorMapEntidade.mapParaEntidade(documentoEntregueMap, lyDocEntregue);	
		
		// Must run before the existence check, because that check calls longValue on solicitacao
		// and item_solicitacao, which would fail on null.
		validarCamposId(lyDocEntregue);	
		validarInclusaoDocumentoEntregueDaSolicitacao(lyDocEntregue);		
		
		// Set after the map is converted, so any delivery date sent by the caller is replaced by
		// the current date and time.
		lyDocEntregue.setData_entrega(servicoData.getDataHoraCorrenteDate());
		
		repositorio.inserir(lyDocEntregue);
	}
	
	@Transactional
	@Override
	public void removerDocumentoEntregueDaSolicitacao(DataMap documentoEntregueMap) {		
		
		Ly_documentos_entregues lyDocEntregue = new Ly_documentos_entregues();	
		ConversorMapEntidade.mapParaEntidade(documentoEntregueMap, lyDocEntregue);	
		
		validarCamposId(lyDocEntregue);
		validarRemocaoDocumentoEntregueDaSolicitacao(lyDocEntregue);		
		
		// The composite key is built in the order service, document, request, item, the same order
		// verificaSeJaExisteDocumentoEntregue uses.
		Ly_documentos_entreguesId id = new Ly_documentos_entreguesId(lyDocEntregue.getServico(), lyDocEntregue.getDocumento(), lyDocEntregue.getSolicitacao().longValue(), lyDocEntregue.getItem_solicitacao().longValue());
		
		// Loads the stored entity by key and passes that to remover, instead of the unsaved
		// instance built from the map.
		Ly_documentos_entregues docEntARemover = repositorio.buscarPorId(id, Ly_documentos_entregues.class);
		
		repositorio.remover(docEntARemover);		
	}
	
	/**
	 * Collects a message, with its field name, for every missing key field, so a caller missing
	 * several fields sees them all together. The exception is then passed to
	 * Validacoes.lancarLyceumException.
	 */
	private void validarCamposId(Ly_documentos_entregues docEnt) {
		LyceumException lyceumException = new LyceumException();

		if (docEnt == null || docEnt.getSolicitacao() == null) {
			lyceumException.addMessage(Mensagem.getCampoObrigatorio("C\u00f3digo da Solicita\u00e7\u00e3o"), "codSolicitacao");
		}	
		
		if (docEnt == null || Validacoes.ehNullOuVazio(docEnt.getServico())) {
			lyceumException.addMessage(Mensagem.getCampoObrigatorio("C\u00f3digo do Servi\u00e7o"), "codigoServi\u00e7o");
		}	
		
		if (docEnt == null || Validacoes.ehNullOuVazio(docEnt.getDocumento())) {
			lyceumException.addMessage(Mensagem.getCampoObrigatorio("C\u00f3digo do Documento"), "codigoDocumento");
		}	
		
		if (docEnt == null || docEnt.getItem_solicitacao() == null) {
			lyceumException.addMessage(Mensagem.getCampoObrigatorio("C\u00f3digo do Item Da Solicita\u00e7\u00e3o"), "codigoItemSolicitacao");
		}	
		
		Validacoes.lancarLyceumException(lyceumException);
	}
	
	private void validarInclusaoDocumentoEntregueDaSolicitacao(Ly_documentos_entregues lyDocEntregue) {		
		// Prevents a second delivery row for the same service, document, request and item.
		if(verificaSeJaExisteDocumentoEntregue(lyDocEntregue)) {			
			throw new LyceumException(Mensagem.get("secretaria.atendimento.servicos.solicitacao.documento.entregue.ja.cadastrado"));
		}
	}
	
	private void validarRemocaoDocumentoEntregueDaSolicitacao(Ly_documentos_entregues lyDocEntregue) {		
		// Removal requires the delivery row to exist, so an absent key yields a message instead of
		// a lookup on a missing entity.
		if(!verificaSeJaExisteDocumentoEntregue(lyDocEntregue)) {			
			throw new LyceumException(Mensagem.get("secretaria.atendimento.servicos.solicitacao.documento.entregue.nao.existe"));
		}
	}
	
	private Boolean verificaSeJaExisteDocumentoEntregue(Ly_documentos_entregues docEnt) {
		
		Ly_documentos_entreguesId id = new Ly_documentos_entreguesId(docEnt.getServico(), docEnt.getDocumento(), docEnt.getSolicitacao().longValue(), docEnt.getItem_solicitacao().longValue());			
		
		return repositorio.existeId(id, Ly_documentos_entregues.class);
	}

}
