package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.AlunoDocumentoIngressoEntregue;
import techne.lyceum.nucleo.modelo.AlunoDocumentoIngressoEntregueId;
import techne.lyceum.nucleo.modelo.DocumentoIngresso;
import techne.lyceum.nucleo.tabela.Ly_aluno_doc_ingresso;
import techne.lyceum.nucleo.tabela.Ly_aluno_doc_ingressoId;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

/**
 * Rotinas do cadastro de documentos de ingresso entregues pelo aluno na escola.
 */
@Service("servicoAlunoDocumentoIngressoEntregue")
public class ServicoAlunoDocumentoIngressoEntregueImpl implements ServicoAlunoDocumentoIngressoEntregue {

	/* Repositorio */
	private Repositorio repositorio;

	/**
	 * Construtor.
	 */
	public ServicoAlunoDocumentoIngressoEntregueImpl() {
	}

	/**
	 * Injeção de dependência.
	 * 
	 * @param repositorio
	 */
	@Autowired
	public ServicoAlunoDocumentoIngressoEntregueImpl(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarDocumentosIngressoEntreguesAluno(String codDocumento, String codAluno, String status, String comentario, Long quantidade) {
		// Every filter is optional. When a parameter is null, its "or (:x is null)" branch is true
		// and that criterion is ignored. Status and comentario match by substring through LIKE;
		// the other fields must match exactly.
		String consulta = "SELECT "
				+ "DISTINCT a.id.doc as doc, a.id.aluno as aluno, a.status as status, a.comentario as comentario, a.quantidade as quantidade "
				+ "FROM AlunoDocumentoIngressoEntregue a " + "WHERE "
				+ "(((:codDocumento is not null) and (a.id.doc = :codDocumento)) or (:codDocumento is null)) and "
				+ "(((:codAluno is not null) and (a.id.aluno = :codAluno)) or (:codAluno is null)) and "
				+ "(((:status is not null) and (a.status like :status)) or (:status is null)) and "
				+ "(((:comentario is not null) and (a.comentario like :comentario)) or (:comentario is null)) and "
				+ "(((:quantidade is not null) and (a.quantidade = :quantidade)) or (:quantidade is null)) ";

		List<DataMap> dadosDocumentosIngressoEntreguesAluno = null;

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codDocumento", codDocumento);
		pars.put("codAluno", codAluno);
		// Both sides are wrapped in '%' to make a contains match, so "ENT" becomes "%ENT%". A null
		// value stays null so the filter is skipped.
		pars.put("status", status == null ? null : '%' + status + '%');
		pars.put("comentario", comentario == null ? null : '%' + comentario + '%');
		pars.put("quantidade", quantidade);

		// Rows are keyed by the aliases doc, aluno, status, comentario and quantidade.
		// removerTodoDocumentosEntreguesDoAluno reads "doc" and "aluno" from them.
		dadosDocumentosIngressoEntreguesAluno = repositorio.buscarJPQLMap(consulta, pars);

		return dadosDocumentosIngressoEntreguesAluno;
	}

	/**
	 * Realiza o cadastro dos dados do documento de ingresso entregue pelo aluno.
	 * 
	 * @param alunoDocumentoIngressoEntregueMap
	 *            - Dados do documento de ingresso entregue pelo aluno a ser cadastrados.
	 */
	@Override
	@Transactional
	public void cadastrarAlunoDocumentoIngressoEntregue(DataMap alunoDocumentoIngressoEntregueMap) {
		if (alunoDocumentoIngressoEntregueMap == null) {
			/* Data Map Nulo */
			throw new LyceumException(Mensagem.get("aonline.infoPessoais.alunoDocumentoIngressoEntregue.cadastro.dados.nao.informados"));
		}

		// The steps run in a fixed order: map values are copied, then the key is checked, then the
		// related entities are loaded, then the business rules are validated. Missing key fields
		// are reported before any related lookup is made.
		AlunoDocumentoIngressoEntregue adie = new AlunoDocumentoIngressoEntregue();
		ConversorMapEntidade.mapParaEntidade(alunoDocumentoIngressoEntregueMap, adie);

		/* Validar campos principais - Aluno e Docuemnto de Ingresso */
		validaAlunoDocumentoIngressoEntregueId(adie);

		/* Armazenar Entidades Relacionadas + Regras de Negocio */
		armazenarRelacionamentosAlunoDocumentoIngressoEntregue(alunoDocumentoIngressoEntregueMap, adie, TipoValidacao.insercao);

		/* Validacao de Resgras de Negocio */
		validaAlunoDocumentoIngressoEntregue(adie, TipoValidacao.insercao);

		// A null or zero quantity is stored as 1. validaCamposAlunoDocumentoIngressoEntregue has
		// already applied the same default during validation.
		if (adie.getQuantidade() == null || adie.getQuantidade() == 0) {
			adie.setQuantidade(1L);
		}

		/* Inserir */
		repositorio.inserir(adie);
	}

	/**
	 * Realiza a atualização dos dados do documento de ingresso entregue pelo aluno.
	 * 
	 * @param alunoDocumentoIngressoEntregueMap
	 *            - dados a serem atualizados.
	 */
	@Override
	@Transactional
	public void alterarAlunoDocumentoIngressoEntregue(DataMap alunoDocumentoIngressoEntregueMap) {
		if (alunoDocumentoIngressoEntregueMap == null) {
			/* Data Map Nulo */
			throw new LyceumException(Mensagem.get("aonline.infoPessoais.alunoDocumentoIngressoEntregue.cadastro.dados.nao.informados"));
		}
		AlunoDocumentoIngressoEntregue adie = new AlunoDocumentoIngressoEntregue();

		// The key is built only from "id.doc" and "id.aluno". It is validated before the stored
		// row is loaded.
		AlunoDocumentoIngressoEntregueId adieId = new AlunoDocumentoIngressoEntregueId(alunoDocumentoIngressoEntregueMap.getString("id.doc"),
				alunoDocumentoIngressoEntregueMap.getString("id.aluno"));
		adie.setId(adieId);

		/* Validacao de Resgras de Negocio. */
		validaAlunoDocumentoIngressoEntregueId(adie);

		/* Obter Entidade */
		adie = repositorio.buscarPorId(adieId, AlunoDocumentoIngressoEntregue.class);
		if (adie == null) {
			/* Nao Existe */
			throw new LyceumException(Mensagem.get("aonline.infoPessoais.alunoDocumentoIngressoEntregue.nao.existe",
					alunoDocumentoIngressoEntregueMap.get("id.doc"), alunoDocumentoIngressoEntregueMap.get("id.aluno")));
		}
		// The loaded entity is detached before the map values are copied onto it, so those values
		// reach the database through the merge below.
		repositorio.detatch(adie);

		/* Transferir Atributos Mapfp para Entidade */
		ConversorMapEntidade.mapParaEntidade(alunoDocumentoIngressoEntregueMap, adie);

		/* Armazenar Entidades Relacionadas + Regras de Negocio */
		armazenarRelacionamentosAlunoDocumentoIngressoEntregue(alunoDocumentoIngressoEntregueMap, adie, TipoValidacao.atualizacao);

		/* Revalicacao de Resgras de Negocio */
		validaAlunoDocumentoIngressoEntregue(adie, TipoValidacao.atualizacao);

		/* Atualizar */
		repositorio.merge(adie);
		// The flush runs the update inside this method, so database errors surface here and not at
		// commit.
		repositorio.flush();
	}

	/**
	 * Remove os dados do documento de ingresso entregue pelo aluno.
	 * 
	 * @param codDocumentoIngresso
	 *            - documento de ingresso a ser removido.
	 * 
	 * @param codAluno
	 *            - codigo do aluno.
	 */
	@Override
	@Transactional
	public void removerAlunoDocumentoIngressoEntregue(String codDocumentoIngresso, String codAluno) {
		AlunoDocumentoIngressoEntregue adie = new AlunoDocumentoIngressoEntregue();
		AlunoDocumentoIngressoEntregueId adieId = new AlunoDocumentoIngressoEntregueId(codDocumentoIngresso, codAluno);
		adie.setId(adieId);

		/* Validar campos principais - Aluno e Docuemnto de Ingresso */
		validaAlunoDocumentoIngressoEntregueId(adie);

		/* Obter Entidade */
		adie = repositorio.buscarPorId(adieId, AlunoDocumentoIngressoEntregue.class);
		// Removing a pair that does not exist raises an error instead of doing nothing.
		if (adie == null) {
			throw new LyceumException(Mensagem.get("aonline.infoPessoais.alunoDocumentoIngressoEntregue.nao.existe",
					codDocumentoIngresso, codAluno));
		}

		/* Remover Dados */
		repositorio.remover(adie);
	}

	/**
	 * Confere a exitencia no sistema do documento de ingerss entregue pelo aluno na escola.
	 * 
	 * @param codDocumentoIngresso
	 *            - PK do documento de ingresso.
	 * 
	 * @param codAluno
	 *            - codigo do aluno.
	 * 
	 * @return true caso exista o documento de ingresso no sistema.
	 */
	@Override
	@Transactional
	public Boolean existeAlunoDocumentoIngressoEntregue(String codDocumentoIngresso, String codAluno) {
		// The key is validated first, so a missing code throws instead of returning false.
		AlunoDocumentoIngressoEntregue adie = new AlunoDocumentoIngressoEntregue();
		AlunoDocumentoIngressoEntregueId adieId = new AlunoDocumentoIngressoEntregueId(codDocumentoIngresso, codAluno);
		adie.setId(adieId);

		/* Validacao de Resgras de Negocio */
		validaAlunoDocumentoIngressoEntregueId(adie);

		return repositorio.existeId(adieId, AlunoDocumentoIngressoEntregue.class);
	}

	/**
	 * Valida os dados do documento de ingresso entre pelo aluno.
	 * 
	 * @param adie
	 *            - dados a serem validados.
	 * 
	 * @param tipoValidacao
	 *            - tipo de validacao a ser realizada.
	 */
	private void validaAlunoDocumentoIngressoEntregue(AlunoDocumentoIngressoEntregue adie, TipoValidacao tipoValidacao) {
		/* Acumula Mensagens */
		LyceumException lyceumException = new LyceumException();

		/* Validacasos para Insercao */
		if (tipoValidacao == TipoValidacao.insercao) {
			/* Verificar Nulo */
			if (adie == null) {
				/* Data Map Nulo */
				throw new LyceumException(Mensagem.get("aonline.infoPessoais.alunoDocumentoIngressoEntregue.cadastro.dados.nao.informados"));
			}

			/* Verificar Existencia */
			if (adie.getId() != null) {
				// On insert, a key that already exists is rejected as already registered before
				// the fields are checked.
				Boolean existeAlunoDocumentoIngressoEntregue = repositorio.existeId(
						new AlunoDocumentoIngressoEntregueId(adie.getId().getDoc(), adie.getId().getAluno()), AlunoDocumentoIngressoEntregue.class);
				if (existeAlunoDocumentoIngressoEntregue) {
					throw new LyceumException(Mensagem.get("aonline.infoPessoais.alunoDocumentoIngressoEntregue.ja.cadastrado"));
				}
			}

			/* Valida Campos da Insercao */
			validaCamposAlunoDocumentoIngressoEntregue(adie, tipoValidacao);
		}

		/* Validacasos para Atualizacao */
		if (tipoValidacao == TipoValidacao.atualizacao) {
			/* Valida Campos da Atualizacao */
			validaCamposAlunoDocumentoIngressoEntregue(adie, tipoValidacao);
		}

		Validacoes.lancarLyceumException(lyceumException);
	}

	/**
	 * Valida os dados de identificacao do aluno e documento de ingresso.
	 * 
	 * @param adie
	 *            - dados a serem validados.
	 */
	private void validaAlunoDocumentoIngressoEntregueId(AlunoDocumentoIngressoEntregue adie) {
		// Messages are gathered so both missing codes are reported in one exception. The document
		// code is only checked for null, while the student code must also be non-empty.
		LyceumException lyceumException = new LyceumException();

		if (adie.getId() == null || adie.getId().getDoc() == null) {
			lyceumException.addMessage(Mensagem.getCampoObrigatorio("Código do Documento"), "codDocumento");
		}

		if (adie.getId() == null || Validacoes.ehNullOuVazio(adie.getId().getAluno())) {
			lyceumException.addMessage(Mensagem.getCampoObrigatorio("Código do Aluno"), "codigoAluno");
		}
		Validacoes.lancarLyceumException(lyceumException);
	}

	/**
	 * Valida os dados de identificacao do aluno e documento de ingresso.
	 * 
	 * @param ly_aluno_doc_ingressoId
	 *            - dados a serem validados.
	 */
	private void validaLy_aluno_doc_ingressoId(Ly_aluno_doc_ingressoId ly_aluno_doc_ingressoId) {
		LyceumException lyceumException = new LyceumException();

		// The id itself is required. The null guards below keep the field checks from
		// dereferencing a null id.
		Validacoes.validarCampoObrigatorio(ly_aluno_doc_ingressoId, "Identificador do registro.");

		if (ly_aluno_doc_ingressoId != null && Validacoes.ehNullOuVazio(ly_aluno_doc_ingressoId.getDoc())) {
			lyceumException.addMessage(Mensagem.getCampoObrigatorio("Código do Documento"), "codDocumento");
		}

		if (ly_aluno_doc_ingressoId != null && Validacoes.ehNullOuVazio(ly_aluno_doc_ingressoId.getAluno())) {
			lyceumException.addMessage(Mensagem.getCampoObrigatorio("Código do Aluno"), "codigoAluno");
		}
		Validacoes.lancarLyceumException(lyceumException);
	}

	/**
	 * Valida os campos do Documento de Ingresso entregue pelo aluno.
	 * 
	 * @param adie
	 *            - dados do documento de ingresso.
	 * 
	 * @param tipoValidacao
	 *            - tipo de validacao a ser realizada.
	 */
	private void validaCamposAlunoDocumentoIngressoEntregue(AlunoDocumentoIngressoEntregue adie, TipoValidacao tipoValidacao) {

		// For both insert and update, a null or zero quantity becomes 1.
		if (adie.getQuantidade() == null || adie.getQuantidade() == 0) {
			adie.setQuantidade(Long.parseLong("1"));
		}
	}

	/**
	 * Carrega as dentidades relacionadas.
	 * 
	 * @param alunoDocumentoIngressoEntregueMap
	 *            - dados a serem armazenados.
	 *            
	 * @param adie
	 *            - entidades relacionadas.
	 *            
	 * @param tipoValidacao
	 *            - tipo de validacao a ser realizada.
	 */
	@SuppressWarnings("null")
	private void armazenarRelacionamentosAlunoDocumentoIngressoEntregue(DataMap alunoDocumentoIngressoEntregueMap, AlunoDocumentoIngressoEntregue adie, TipoValidacao tipoValidacao) {
		// Errors for an unknown document and an unknown student are gathered and thrown together
		// at the end.
		LyceumException lyceumException = new LyceumException();
		DocumentoIngresso documentoIngresso;
		Aluno aluno;

		/* Documento ID */
		if (tipoValidacao == TipoValidacao.insercao || (tipoValidacao == TipoValidacao.atualizacao && alunoDocumentoIngressoEntregueMap.containsKey("id.doc"))) {
			if (alunoDocumentoIngressoEntregueMap.get("id.doc") != null) {
				/* Validar */
				documentoIngresso = repositorio.buscarPorId(alunoDocumentoIngressoEntregueMap.getString("id.doc"), DocumentoIngresso.class);
				if (documentoIngresso == null) {
					/* Nao Existe */
					lyceumException.addMessage(Mensagem.get("aonline.infoPessoais.alunoDocumentoIngressoEntregue.documento.ingresso.nao.existe"));
				} else {
					/* Armazenar */
					adie.setDocumentoIngresso(documentoIngresso);
				}
			} else {
				/* Nullo */
				adie.setDocumentoIngresso(null);
			}
		}

		/* Aluno ID */
		if (tipoValidacao == TipoValidacao.insercao || (tipoValidacao == TipoValidacao.atualizacao && alunoDocumentoIngressoEntregueMap.containsKey("id.aluno"))) {
			if (alunoDocumentoIngressoEntregueMap.get("id.aluno") != null) {
				/* Validar */
				aluno = repositorio.buscarPorId(alunoDocumentoIngressoEntregueMap.getString("id.aluno"), Aluno.class);
				if (aluno == null) {
					/* Nao Existe */
					lyceumException.addMessage(Mensagem.get("aonline.infoPessoais.alunoDocumentoIngressoEntregue.aluno.nao.existe"));
				} else {
					/* Armazenar */
					adie.setAluno(aluno);
				}
			} else {
				/* Nullo */
				adie.setAluno(null);
			}
		}
		Validacoes.lancarLyceumException(lyceumException);
	}

	/**
	 * Remove os dados do documento de ingresso entre do aluno na escola.
	 * 
	 * @param codAluno
	 *            - codigo do aluno.
	 */
	@Override
	@Transactional
	public void removerTodoDocumentosEntreguesDoAluno(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno.");

		// Every other filter is null, so this lists all documents of the student. Each one is then
		// removed by its key through Ly_aluno_doc_ingresso.
		List<DataMap> documentosDoAlunoList = listarDocumentosIngressoEntreguesAluno(null, codAluno, null, null, null);

		for (DataMap documentoDoAlunoMap : documentosDoAlunoList) {
			Ly_aluno_doc_ingressoId id = new Ly_aluno_doc_ingressoId(documentoDoAlunoMap.getString("doc"), documentoDoAlunoMap.getString("aluno"));
			removerLy_aluno_doc_ingresso(id);
		}
	}

	/**
	 * Remove o documento de ingresso entegue pelo aluno.
	 * 
	 * @param id
	 *            - objeto a ser removido.
	 */
	@Override
	@Transactional
	public void removerLy_aluno_doc_ingresso(Ly_aluno_doc_ingressoId id) {
		// Both parts of the key must be non-empty before the lookup.
		validaLy_aluno_doc_ingressoId(id);

		Ly_aluno_doc_ingresso ly_aluno_doc_ingresso = repositorio.buscarPorId(id, Ly_aluno_doc_ingresso.class);

		if (ly_aluno_doc_ingresso == null) {
			throw new LyceumException(Mensagem.get("aonline.infoPessoais.alunoDocumentoIngressoEntregue.nao.existe", id.getDoc(), id.getAluno()));
		}

		repositorio.remover(ly_aluno_doc_ingresso);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarStatusDeDocumentosEntregues() {
		// Native SQL, ordered by status code; each row has the keys status and descricao.
		StringBuilder consulta = new StringBuilder(" SELECT status_doc as status, descricao ").append(" FROM LY_STATUS_DOC_INGRESSO ORDER BY STATUS_DOC");
		return (List<DataMap>) repositorio.buscarSqlMap(consulta.toString());
	}
	
}
