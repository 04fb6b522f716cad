/*
 * Supplies the LY_HIST_INSCRONLINE-specific rules that ServicoDAO works with: column metadata,
 * message lookup, and overridden validation hooks for insertion, alteration and removal.
 * validarCampos checks required fields and maximum lengths, and validarPrimaryKey checks that the
 * key exists. validarForeignKey checks that related LY_CANDIDATO, LY_ALUNO and LY_OFERTA_CURSO
 * rows exist, and validarReferencias blocks removal while LY_HIST_INSCRONLINE_DISC rows still
 * point at the record; each failure throws a LyceumException whose text comes from
 * getErrorMessage. The execute methods call a database procedure only when existeEP finds it,
 * passing the entity's fields by position and returning the procedure's error text. All queries
 * and connections come from getRepositorio().
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_hist_inscronline;

/**
 * Abstract, so a concrete subclass must exist before ServicoDAO can use these rules; every method
 * here works only on Ly_hist_inscronline entities.
 */
public abstract class ServicoHistInscronlineDAOBase
		extends ServicoDAO<Ly_hist_inscronline> {

	/**
	 * Returns the table name in upper case, the same spelling the procedure names and SQL below
	 * use.
	 */
	public String getTabela() {
		return "LY_HIST_INSCRONLINE";
	}

	/**
	 * Builds a fresh list on each call, one DataMap per column with the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The list follows the order of the procedure parameters 2 to 8
	 * in the execute methods. Sizes 10, 20, 20, 20, 10 and 1 match the limits in
	 * validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap id_hist_inscronline = new DataMap();
		id_hist_inscronline.put("nomeColuna","ID_HIST_INSCRONLINE");
		id_hist_inscronline.put("tipoColuna","T_NUMERO");
		id_hist_inscronline.put("tamanhoColuna",Integer.valueOf(10));
		listaColunas.add(id_hist_inscronline);
		
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna","ALUNO");
		aluno.put("tipoColuna","T_CODIGO");
		aluno.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(aluno);
		
		DataMap candidato = new DataMap();
		candidato.put("nomeColuna","CANDIDATO");
		candidato.put("tipoColuna","T_CODIGO");
		candidato.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(candidato);
		
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna","CONCURSO");
		concurso.put("tipoColuna","T_CODIGO");
		concurso.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(concurso);
		
		DataMap oferta_de_curso = new DataMap();
		oferta_de_curso.put("nomeColuna","OFERTA_DE_CURSO");
		oferta_de_curso.put("tipoColuna","T_NUMERO");
		oferta_de_curso.put("tamanhoColuna",Integer.valueOf(10));
		listaColunas.add(oferta_de_curso);
		
		// The date column is given a size of 23, but validarTamanhoCampos never checks its length.
		DataMap dt_insercao = new DataMap();
		dt_insercao.put("nomeColuna","DT_INSERCAO");
		dt_insercao.put("tipoColuna","T_DATA");
		dt_insercao.put("tamanhoColuna",Integer.valueOf(23));
		listaColunas.add(dt_insercao);
		
		DataMap reaproveitamento_codaluno = new DataMap();
		reaproveitamento_codaluno.put("nomeColuna","REAPROVEITAMENTO_CODALUNO");
		reaproveitamento_codaluno.put("tipoColuna","T_SIMNAO");
		reaproveitamento_codaluno.put("tamanhoColuna",Integer.valueOf(1));
		listaColunas.add(reaproveitamento_codaluno);
		
		return listaColunas;
	}

	/**
	 * Turns a message key into display text, so chave must not be null or equals throws a
	 * NullPointerException. For each known key, MensagemLyceum.get is asked first. Its result is
	 * used only when it differs from the key itself, which this code takes to mean that a
	 * translation exists. Otherwise the built-in Portuguese text is returned.
	 */
	public String getErrorMessage(String chave) {
		if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.campo.id_hist_inscronline.nao.informado") ) {
			// MensagemLyceum.get is called twice per hit, once to compare and once to return, and
			// the same pattern repeats in every branch below.
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "Campo id_hist_inscronline não informado.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.tamanho.campo.id_hist_inscronline.nao.permitido") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo id_hist_inscronline não permitido.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.campo.aluno.nao.informado") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "Campo aluno não informado.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.tamanho.campo.aluno.nao.permitido") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aluno não permitido.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.tamanho.campo.candidato.nao.permitido") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo candidato não permitido.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.tamanho.campo.concurso.nao.permitido") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo concurso não permitido.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.campo.oferta_de_curso.nao.informado") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "Campo oferta_de_curso não informado.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.tamanho.campo.oferta_de_curso.nao.permitido") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo oferta_de_curso não permitido.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.campo.dt_insercao.nao.informado") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "Campo dt_insercao não informado.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.tamanho.campo.reaproveitamento_codaluno.nao.permitido") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo reaproveitamento_codaluno não permitido.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.histinscronline.nao.cadastrado") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "HistInscronline não cadastrado.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.histinscronline.ja.cadastrado") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "HistInscronline já cadastrado.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.insercao.nao.permitida.nao.existe.candidato.associado.a.histinscronline") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Candidato associado a HistInscronline.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.alteracao.nao.permitida.nao.existe.candidato.associado.a.histinscronline") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Candidato associado a HistInscronline.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.histinscronline") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Aluno associado a HistInscronline.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.histinscronline") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Aluno associado a HistInscronline.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.histinscronline") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe OfertaCurso associado a HistInscronline.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.histinscronline") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe OfertaCurso associado a HistInscronline.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.remocao.nao.permitida.existe.histinscronline.associado.a.histinscronlinedisc") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe HistInscronline associado a HistInscronlineDisc.";
		} else if ( chave.equals("lyceum.ly_hist_inscronline.cadastro.alteracao.nao.permitida.existe.histinscronline.associado.a.histinscronlinedisc") ) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe HistInscronline associado a HistInscronlineDisc.";
		}
		// An unknown key, such as one built from an operation name with no matching branch, comes
		// back unchanged as the message text.
		return chave;
	}

	/**
	 * Checks the required fields in a fixed order, id, aluno, oferta_de_curso, dt_insercao, so
	 * only the first missing one is reported. The id is checked only when validaIdentity is true.
	 * candidato, concurso and reaproveitamento_codaluno may be empty.
	 */
	protected void validarNull(Ly_hist_inscronline entidade, boolean validaIdentity) {
		// Validacoes.ehNullOuVazio runs before validaIdentity is tested, but the exception is
		// thrown only when both are true.
		if ( Validacoes.ehNullOuVazio(entidade.getId_hist_inscronline()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline.cadastro.campo.id_hist_inscronline.nao.informado"));
		}
		if ( Validacoes.ehNullOuVazio(entidade.getAluno()) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline.cadastro.campo.aluno.nao.informado"));
		}
		if ( Validacoes.ehNullOuVazio(entidade.getOferta_de_curso()) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline.cadastro.campo.oferta_de_curso.nao.informado"));
		}
		if ( Validacoes.ehNullOuVazio(entidade.getDt_insercao()) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline.cadastro.campo.dt_insercao.nao.informado"));
		}
	}

	/**
	 * Null fields are skipped, so this only limits the fields that are present. Numeric fields are
	 * measured by their decimal text. For example, an id of 12345678901 gives 11 characters, which
	 * exceeds 10 and throws. A negative number's minus sign also counts toward the limit.
	 */
	protected void validarTamanhoCampos(Ly_hist_inscronline entidade) {
		if ( (entidade.getId_hist_inscronline() != null) && (entidade.getId_hist_inscronline().toString().length() > 10 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline.cadastro.tamanho.campo.id_hist_inscronline.nao.permitido"));
		}
		if ( (entidade.getAluno() != null) && (entidade.getAluno().length() > 20 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		if ( (entidade.getCandidato() != null) && (entidade.getCandidato().length() > 20 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline.cadastro.tamanho.campo.candidato.nao.permitido"));
		}
		if ( (entidade.getConcurso() != null) && (entidade.getConcurso().length() > 20 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline.cadastro.tamanho.campo.concurso.nao.permitido"));
		}
		if ( (entidade.getOferta_de_curso() != null) && (entidade.getOferta_de_curso().toString().length() > 10 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline.cadastro.tamanho.campo.oferta_de_curso.nao.permitido"));
		}
		// reaproveitamento_codaluno may hold at most one character, matching its size of 1 in
		// getDefinicaoColunas.
		if ( (entidade.getReaproveitamento_codaluno() != null) && (entidade.getReaproveitamento_codaluno().length() > 1 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline.cadastro.tamanho.campo.reaproveitamento_codaluno.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check by operation. Insertion checks only the new entity, without
	 * requiring the id. Removal checks only the old one, with the id required. Alteration checks
	 * both, new entity first, so an error in the new values is reported before one in the old.
	 */
	@Override
	protected void validarCampos(Ly_hist_inscronline entidadeVelha, Ly_hist_inscronline entidadeNova, OperacaoDAO operacao) {
		if ( operacao == OperacaoDAO.INSERCAO ) {
			// Passing false lets a new row arrive with no id.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if ( operacao == OperacaoDAO.REMOCAO ) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if ( operacao == OperacaoDAO.ALTERACAO ) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// The old entity must also carry an id and valid lengths, or the alteration is refused
			// even if the new values are fine.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Insertion gets no key check here. Removal fails when the old key is null or absent from the
	 * repositório. Alteration checks the new key only when it is non-null, so a null new key
	 * passes this step. Both failures use the "nao.cadastrado" message.
	 */
	@Override
	protected void validarPrimaryKey(Ly_hist_inscronline entidadeVelha, Ly_hist_inscronline entidadeNova, OperacaoDAO operacao) {
		if ( operacao == OperacaoDAO.REMOCAO ) {
			if ( entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(), Ly_hist_inscronline.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline.cadastro.histinscronline.nao.cadastrado"));
			}
		} else if ( operacao == OperacaoDAO.ALTERACAO ) {
			if ( entidadeNova.getPK() != null
					&& !getRepositorio().existePK(entidadeNova.getPK(), Ly_hist_inscronline.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline.cadastro.histinscronline.nao.cadastrado"));
			}
		}
	}

	/**
	 * Verifies that a LY_CANDIDATO row exists for the pair (concurso, candidato), on insertion and
	 * alteration only. If either part is null the pair is not checked at all.
	 */
	protected void validarForeignKeyFkLyHistInscronlineCandLyCandi(Ly_hist_inscronline entidadeVelha, Ly_hist_inscronline entidadeNova, OperacaoDAO operacao) {
		if ( operacao == OperacaoDAO.INSERCAO 
				|| operacao == OperacaoDAO.ALTERACAO ) {
			if (entidadeNova.getConcurso() == null|| entidadeNova.getCandidato() == null) {
				return;
			}
			// On alteration, an unchanged pair skips the query. If the old concurso is null,
			// equals returns false and the query runs.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso()) && entidadeNova.getCandidato().equals(entidadeVelha.getCandidato())) {
				return;
			}
			// SELECT DISTINCT 1 only signals existence. The values go in through the named
			// parameters :concurso and :candidato rather than being pasted into the SQL text.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_CANDIDATO");
			query.append(" WHERE ");
			query.append(" LY_CANDIDATO.CONCURSO = :concurso");
			query.append(" ");
			query.append(" AND ");
			query.append(" LY_CANDIDATO.CANDIDATO = :candidato");
			query.append(" ");
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("concurso", entidadeNova.getConcurso());
			params.put("candidato", entidadeNova.getCandidato());
			// The message key embeds operacao.toString() in lower case. For insertion this gives
			// "...cadastro.insercao.nao.permitida...", which matches a getErrorMessage branch, but
			// only if toString yields INSERCAO or ALTERACAO. Any other spelling returns the raw
			// key as the message.
			if ( !getRepositorio().existeRegistroSql(query.toString(), params) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.candidato.associado.a.histinscronline"));
			}
		}
	}
	
	/**
	 * Same pattern for LY_ALUNO. A null aluno, or an unchanged aluno on alteration, skips the
	 * lookup; otherwise no matching row means the operation is refused.
	 */
	protected void validarForeignKeyFkLyHistInscronlineDefLyAluno(Ly_hist_inscronline entidadeVelha, Ly_hist_inscronline entidadeNova, OperacaoDAO operacao) {
		if ( operacao == OperacaoDAO.INSERCAO 
				|| operacao == OperacaoDAO.ALTERACAO ) {
			if (entidadeNova.getAluno() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
				return;
			}
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_ALUNO");
			query.append(" WHERE ");
			query.append(" LY_ALUNO.ALUNO = :aluno");
			query.append(" ");
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("aluno", entidadeNova.getAluno());
			if ( !getRepositorio().existeRegistroSql(query.toString(), params) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.aluno.associado.a.histinscronline"));
			}
		}
	}
	
	/**
	 * Same pattern for LY_OFERTA_CURSO, keyed by the numeric oferta_de_curso. equals on the boxed
	 * value compares both type and value, so an unchanged number skips the query.
	 */
	protected void validarForeignKeyFkLyHistInscronlineOferCurso(Ly_hist_inscronline entidadeVelha, Ly_hist_inscronline entidadeNova, OperacaoDAO operacao) {
		if ( operacao == OperacaoDAO.INSERCAO 
				|| operacao == OperacaoDAO.ALTERACAO ) {
			if (entidadeNova.getOferta_de_curso() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOferta_de_curso().equals(entidadeVelha.getOferta_de_curso())) {
				return;
			}
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_OFERTA_CURSO");
			query.append(" WHERE ");
			query.append(" LY_OFERTA_CURSO.OFERTA_DE_CURSO = :oferta_de_curso");
			query.append(" ");
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("oferta_de_curso", entidadeNova.getOferta_de_curso());
			if ( !getRepositorio().existeRegistroSql(query.toString(), params) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.ofertacurso.associado.a.histinscronline"));
			}
		}
	}

	/**
	 * Runs the three lookups in a fixed order, candidate, then aluno, then oferta, and the first
	 * failure stops the rest. Each of them ignores REMOCAO.
	 */
	@Override
	protected void validarForeignKey(Ly_hist_inscronline entidadeVelha, Ly_hist_inscronline entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyHistInscronlineCandLyCandi(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyHistInscronlineDefLyAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyHistInscronlineOferCurso(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * On removal only, refuses to delete while any LY_HIST_INSCRONLINE_DISC row references the old
	 * id. Here a found row is the failure, the reverse of the foreign-key checks. The key built
	 * from operacao matches the "remocao" message branch.
	 */
	protected void validarReferenceFkHistInscrDiscHistInscr(Ly_hist_inscronline entidadeVelha, Ly_hist_inscronline entidadeNova, OperacaoDAO operacao) {
		if ( operacao == OperacaoDAO.REMOCAO ) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_HIST_INSCRONLINE_DISC");
			query.append(" WHERE ");
			query.append(" LY_HIST_INSCRONLINE_DISC.ID_HIST_INSCRONLINE = :id_hist_inscronline");
			query.append(" ");
			Map<String,Object> params = new HashMap<String,Object>();
			// The old entity's id is used, which validarCampos has already required to be
			// non-empty for removal.
			params.put("id_hist_inscronline", entidadeVelha.getId_hist_inscronline());
			if ( getRepositorio().existeRegistroSql(query.toString(), params) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.histinscronline.associado.a.histinscronlinedisc"));
			}
		}
	}

	/**
	 * Only one dependent table is checked. Insertion and alteration pass through unchanged.
	 */
	@Override
	protected void validarReferencias(Ly_hist_inscronline entidadeVelha, Ly_hist_inscronline entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkHistInscrDiscHistInscr(entidadeVelha, entidadeNova, operacao);
	}

    /**
     * Returns null without using the connection when existeEP does not find the procedure.
     * Otherwise it returns the procedure's text from parameter 1, and the caller must look at it,
     * because a non-empty result is not turned into an exception here.
     */
    protected String executePrI(Ly_hist_inscronline entidade) {
		if (!existeEP("a_APrI_LY_HIST_INSCRONLINE")) {
			return null;
		}

		// The connection belongs to the repositório and is left open. Only the statement is
		// closed, by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// The parameter order is fixed: 1 carries the error text out, and 2 to 8 carry id, aluno,
		// candidato, concurso, oferta_de_curso, dt_insercao and reaproveitamento_codaluno in and
		// out.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HIST_INSCRONLINE(?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 starts as NULL so the procedure fills it.
			stmt.setString(1, null);
			// Long values are wrapped as BigDecimal to match the NUMERIC out type registered for
			// the same position.
			stmt.setBigDecimal(2, (entidade.getId_hist_inscronline() != null ? new BigDecimal(entidade.getId_hist_inscronline().longValue()) : null));
			stmt.setString(3, entidade.getAluno());
			stmt.setString(4, entidade.getCandidato());
			stmt.setString(5, entidade.getConcurso());
			stmt.setBigDecimal(6, (entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso().longValue()) : null));
			// Dates are sent as java.sql.Timestamp built from the same millisecond value.
			stmt.setTimestamp(7, (entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null));
			stmt.setString(8, entidade.getReaproveitamento_codaluno());
			// Every in/out position is registered before execute, or its value could not be read
			// back afterwards.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(8, java.sql.Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The procedure may change any field, and all of them are copied back into the entity.
			// getLong returns 0 when the out value is SQL NULL, so a null id or oferta_de_curso
			// comes back as 0 rather than null.
			entidade.setId_hist_inscronline(stmt.getLong(2));
			entidade.setAluno(stmt.getString(3));
			entidade.setCandidato(stmt.getString(4));
			entidade.setConcurso(stmt.getString(5));
			entidade.setOferta_de_curso(stmt.getLong(6));
			entidade.setDt_insercao(stmt.getTimestamp(7));
			entidade.setReaproveitamento_codaluno(stmt.getString(8));
			return  erro;
		} catch (SQLException e) {
			// Both branches throw a TechneApplicationException with the driver's message, so every
			// SQLException is rethrown the same way, whatever its error code.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

    /**
     * Sends the same eight values as executePrI but registers only parameter 1, so the entity is
     * never changed. Only the error text is returned, or null when the procedure is absent.
     */
    protected String executePoI(Ly_hist_inscronline entidade) {
		if (!existeEP("a_APoI_LY_HIST_INSCRONLINE")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HIST_INSCRONLINE(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getId_hist_inscronline() != null ? new BigDecimal(entidade.getId_hist_inscronline().longValue()) : null));
			stmt.setString(3, entidade.getAluno());
			stmt.setString(4, entidade.getCandidato());
			stmt.setString(5, entidade.getConcurso());
			stmt.setBigDecimal(6, (entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso().longValue()) : null));
			stmt.setTimestamp(7, (entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null));
			stmt.setString(8, entidade.getReaproveitamento_codaluno());
			// With no other out registration, any value the procedure writes to parameters 2 to 8
			// is ignored.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return  erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

    /**
     * Takes both versions of the row. Parameters 2 to 8 send the old values in only, and 9 to 15
     * send the new values in and out. The argument order is (new, old), the reverse of the
     * procedure's parameter layout.
     */
    protected String executePrU(Ly_hist_inscronline entidadeNova, Ly_hist_inscronline entidadeVelha) {
		if (!existeEP("a_APrU_LY_HIST_INSCRONLINE")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Fifteen placeholders: the error slot plus seven old and seven new columns, in the same
		// column order as getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HIST_INSCRONLINE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getId_hist_inscronline() != null ? new BigDecimal(entidadeVelha.getId_hist_inscronline().longValue()) : null));
			stmt.setString(3, entidadeVelha.getAluno());
			stmt.setString(4, entidadeVelha.getCandidato());
			stmt.setString(5, entidadeVelha.getConcurso());
			stmt.setBigDecimal(6, (entidadeVelha.getOferta_de_curso() != null ? new BigDecimal(entidadeVelha.getOferta_de_curso().longValue()) : null));
			stmt.setTimestamp(7, (entidadeVelha.getDt_insercao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_insercao().getTime()) : null));
			stmt.setString(8, entidadeVelha.getReaproveitamento_codaluno());
			// From here on, the values come from entidadeNova.
			stmt.setBigDecimal(9, (entidadeNova.getId_hist_inscronline() != null ? new BigDecimal(entidadeNova.getId_hist_inscronline().longValue()) : null));
			stmt.setString(10, entidadeNova.getAluno());
			stmt.setString(11, entidadeNova.getCandidato());
			stmt.setString(12, entidadeNova.getConcurso());
			stmt.setBigDecimal(13, (entidadeNova.getOferta_de_curso() != null ? new BigDecimal(entidadeNova.getOferta_de_curso().longValue()) : null));
			stmt.setTimestamp(14, (entidadeNova.getDt_insercao() != null ? new java.sql.Timestamp(entidadeNova.getDt_insercao().getTime()) : null));
			stmt.setString(15, entidadeNova.getReaproveitamento_codaluno());
			// Only the error slot and the new-value slots are registered as out, so the old entity
			// is never modified.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(15, java.sql.Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Results are copied into entidadeNova only. As in executePrI, a NULL numeric out
			// becomes 0.
			entidadeNova.setId_hist_inscronline(stmt.getLong(9));
			entidadeNova.setAluno(stmt.getString(10));
			entidadeNova.setCandidato(stmt.getString(11));
			entidadeNova.setConcurso(stmt.getString(12));
			entidadeNova.setOferta_de_curso(stmt.getLong(13));
			entidadeNova.setDt_insercao(stmt.getTimestamp(14));
			entidadeNova.setReaproveitamento_codaluno(stmt.getString(15));
			return  erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

    /**
     * Passes the same fifteen values as executePrU but reads back only the error text, so neither
     * entity changes.
     */
    protected String executePoU(Ly_hist_inscronline entidadeNova, Ly_hist_inscronline entidadeVelha) {
		if (!existeEP("a_APoU_LY_HIST_INSCRONLINE")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HIST_INSCRONLINE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getId_hist_inscronline() != null ? new BigDecimal(entidadeVelha.getId_hist_inscronline().longValue()) : null));
			stmt.setString(3, entidadeVelha.getAluno());
			stmt.setString(4, entidadeVelha.getCandidato());
			stmt.setString(5, entidadeVelha.getConcurso());
			stmt.setBigDecimal(6, (entidadeVelha.getOferta_de_curso() != null ? new BigDecimal(entidadeVelha.getOferta_de_curso().longValue()) : null));
			stmt.setTimestamp(7, (entidadeVelha.getDt_insercao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_insercao().getTime()) : null));
			stmt.setString(8, entidadeVelha.getReaproveitamento_codaluno());
			stmt.setBigDecimal(9, (entidadeNova.getId_hist_inscronline() != null ? new BigDecimal(entidadeNova.getId_hist_inscronline().longValue()) : null));
			stmt.setString(10, entidadeNova.getAluno());
			stmt.setString(11, entidadeNova.getCandidato());
			stmt.setString(12, entidadeNova.getConcurso());
			stmt.setBigDecimal(13, (entidadeNova.getOferta_de_curso() != null ? new BigDecimal(entidadeNova.getOferta_de_curso().longValue()) : null));
			stmt.setTimestamp(14, (entidadeNova.getDt_insercao() != null ? new java.sql.Timestamp(entidadeNova.getDt_insercao().getTime()) : null));
			stmt.setString(15, entidadeNova.getReaproveitamento_codaluno());
			// Only parameter 1 is read after execute.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return  erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

    /**
     * Same layout and write-back as executePrI, applied to the row being removed. The procedure's
     * out values overwrite the entity's fields, and NULL numerics come back as 0.
     */
    protected String executePrD(Ly_hist_inscronline entidade) {
		if (!existeEP("a_APrD_LY_HIST_INSCRONLINE")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Eight placeholders, in the same order as the insertion procedures.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HIST_INSCRONLINE(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getId_hist_inscronline() != null ? new BigDecimal(entidade.getId_hist_inscronline().longValue()) : null));
			stmt.setString(3, entidade.getAluno());
			stmt.setString(4, entidade.getCandidato());
			stmt.setString(5, entidade.getConcurso());
			stmt.setBigDecimal(6, (entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso().longValue()) : null));
			stmt.setTimestamp(7, (entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null));
			stmt.setString(8, entidade.getReaproveitamento_codaluno());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(8, java.sql.Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Copying back means any change the procedure makes to the fields stays in the entity
			// passed in.
			entidade.setId_hist_inscronline(stmt.getLong(2));
			entidade.setAluno(stmt.getString(3));
			entidade.setCandidato(stmt.getString(4));
			entidade.setConcurso(stmt.getString(5));
			entidade.setOferta_de_curso(stmt.getLong(6));
			entidade.setDt_insercao(stmt.getTimestamp(7));
			entidade.setReaproveitamento_codaluno(stmt.getString(8));
			return  erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

    /**
     * Sends the removed row's values and returns only the procedure's error text, or null when
     * existeEP finds no such procedure. The entity is left unchanged.
     */
    protected String executePoD(Ly_hist_inscronline entidade) {
		if (!existeEP("a_APoD_LY_HIST_INSCRONLINE")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HIST_INSCRONLINE(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getId_hist_inscronline() != null ? new BigDecimal(entidade.getId_hist_inscronline().longValue()) : null));
			stmt.setString(3, entidade.getAluno());
			stmt.setString(4, entidade.getCandidato());
			stmt.setString(5, entidade.getConcurso());
			stmt.setBigDecimal(6, (entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso().longValue()) : null));
			stmt.setTimestamp(7, (entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null));
			stmt.setString(8, entidade.getReaproveitamento_codaluno());
			// Only the error slot is read back, so the entity's fields are not touched.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return  erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

}
