/*
 * Abstract data-access base for the LY_GRUPO_ENCARGOS table, holding the table-specific pieces
 * that the generic ServicoDAO superclass calls: table name, column metadata, validation hooks and
 * hooks that run database procedures. Each validation failure throws a LyceumException whose text
 * comes from getErrorMessage, which prefers a MensagemLyceum entry and otherwise uses built-in
 * Portuguese text. Reference checks act only on removal and look for rows in nine dependent tables
 * that carry the same GRUPO_ENCARGO. The executePr* and executePo* methods call optional
 * procedures on the repository's connection and return the text the procedure puts in parameter 1,
 * or null when the procedure does not exist.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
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
import techne.lyceum.nucleo.tabela.Ly_grupo_encargos;

/**
 * <b>GERENCIADOR DE GRUPOENCARGOS DAO Base</b>
 */
public abstract class ServicoGrupoEncargosDAOBase extends
		ServicoDAO<Ly_grupo_encargos> {

	public String getTabela() {
		// Nome da tabela
		return "LY_GRUPO_ENCARGOS";
	}

	/**
	 * Builds a fresh list with one DataMap per column, each holding name, type and size. The sizes
	 * 20 and 100 are the same limits that validarTamanhoCampos enforces, so a change to one should
	 * be made in both places.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap grupo_encargo = new DataMap();
		grupo_encargo.put("nomeColuna", "GRUPO_ENCARGO");
		grupo_encargo.put("tipoColuna", "T_CODIGO");
		grupo_encargo.put("tamanhoColuna", 20);
		listaColunas.add(grupo_encargo);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);

		return listaColunas;
	}

	/**
	 * Maps a message key to display text; keys not listed here are returned unchanged. A null key
	 * throws NullPointerException at the first equals. Each matching branch calls
	 * MensagemLyceum.get twice, once to test and once to return.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_grupo_encargos.cadastro.campo.grupo_encargo.nao.informado")) {
			// A lookup result equal to the key itself is taken to mean that no stored text exists,
			// and the built-in text below is used instead; any other result is returned as the
			// message.
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Campo grupo_encargo não informado.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.tamanho.campo.grupo_encargo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Tamanho do campo grupo_encargo não permitido.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Tamanho do campo descricao não permitido.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.grupoencargos.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "GrupoEncargos não cadastrado.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.grupoencargos.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "GrupoEncargos já cadastrado.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.remocao.nao.permitida.existe.grupoencargos.associado.a.concurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Remoção não permitida: existe GrupoEncargos associado a Concurso.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.alteracao.nao.permitida.existe.grupoencargos.associado.a.concurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Alteração não permitida: existe GrupoEncargos associado a Concurso.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.remocao.nao.permitida.existe.grupoencargos.associado.a.concursoingresso")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Remoção não permitida: existe GrupoEncargos associado a ConcursoIngresso.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.alteracao.nao.permitida.existe.grupoencargos.associado.a.concursoingresso")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Alteração não permitida: existe GrupoEncargos associado a ConcursoIngresso.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.remocao.nao.permitida.existe.grupoencargos.associado.a.encargosopcoes")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Remoção não permitida: existe GrupoEncargos associado a EncargosOpcoes.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.alteracao.nao.permitida.existe.grupoencargos.associado.a.encargosopcoes")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Alteração não permitida: existe GrupoEncargos associado a EncargosOpcoes.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.remocao.nao.permitida.existe.grupoencargos.associado.a.gruposcobranca")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Remoção não permitida: existe GrupoEncargos associado a GruposCobranca.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.alteracao.nao.permitida.existe.grupoencargos.associado.a.gruposcobranca")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Alteração não permitida: existe GrupoEncargos associado a GruposCobranca.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.remocao.nao.permitida.existe.grupoencargos.associado.a.opcoesacordo")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Remoção não permitida: existe GrupoEncargos associado a OpcoesAcordo.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.alteracao.nao.permitida.existe.grupoencargos.associado.a.opcoesacordo")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Alteração não permitida: existe GrupoEncargos associado a OpcoesAcordo.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.remocao.nao.permitida.existe.grupoencargos.associado.a.opcoescobranca")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Remoção não permitida: existe GrupoEncargos associado a OpcoesCobranca.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.alteracao.nao.permitida.existe.grupoencargos.associado.a.opcoescobranca")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Alteração não permitida: existe GrupoEncargos associado a OpcoesCobranca.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.remocao.nao.permitida.existe.grupoencargos.associado.a.opcoesnegocregras")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Remoção não permitida: existe GrupoEncargos associado a OpcoesNegocRegras.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.alteracao.nao.permitida.existe.grupoencargos.associado.a.opcoesnegocregras")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Alteração não permitida: existe GrupoEncargos associado a OpcoesNegocRegras.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.remocao.nao.permitida.existe.grupoencargos.associado.a.opcoesparcelacobr")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Remoção não permitida: existe GrupoEncargos associado a OpcoesParcelaCobr.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.alteracao.nao.permitida.existe.grupoencargos.associado.a.opcoesparcelacobr")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Alteração não permitida: existe GrupoEncargos associado a OpcoesParcelaCobr.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.remocao.nao.permitida.existe.grupoencargos.associado.a.servicomatricula")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Remoção não permitida: existe GrupoEncargos associado a ServicoMatricula.";
		} else if (chave.equals("lyceum.ly_grupo_encargos.cadastro.alteracao.nao.permitida.existe.grupoencargos.associado.a.servicomatricula")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);			
			}
			else
				return "Alteração não permitida: existe GrupoEncargos associado a ServicoMatricula.";
		} else
			return chave;
	}

	/**
	 * Only grupo_encargo is required; descricao may be null or empty. Passes when ehNullOuVazio
	 * reports the code as present.
	 */
	protected void validarNull(Ly_grupo_encargos entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getGrupo_encargo())) 
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_encargos.cadastro.campo.grupo_encargo.nao.informado"));
	}

	/**
	 * Null fields skip the check, so a null descricao passes. The limits count String.length()
	 * characters, for example a 21-character code throws and a 20-character one passes.
	 */
	protected void validarTamanhoCampos(Ly_grupo_encargos entidade) {
		if (entidade.getGrupo_encargo() != null && entidade.getGrupo_encargo().length() > 20) 
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_encargos.cadastro.tamanho.campo.grupo_encargo.nao.permitido"));
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) 
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_encargos.cadastro.tamanho.campo.descricao.nao.permitido"));
	}

	/**
	 * Chooses which entity to check by operation: new on insert, old on removal, and both on
	 * alteration. Any other operation value runs no checks.
	 */
	@Override
	protected void validarCampos(Ly_grupo_encargos entidadeVelha, Ly_grupo_encargos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO){
			// On alteration the new entity is checked before the old one, so an invalid new value
			// is reported first.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks key existence through the repository. Removal needs a non-null key that exists.
	 * Alteration fails only when the new key is non-null and missing, so a null key passes here.
	 * Insert fails only when the new key is non-null and already present.
	 */
	@Override
	protected void validarPrimaryKey(Ly_grupo_encargos entidadeVelha, Ly_grupo_encargos entidadeNova,  OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(),Ly_grupo_encargos.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_encargos.cadastro.grupoencargos.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(entidadeNova.getPK(),Ly_grupo_encargos.class)) 
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_encargos.cadastro.grupoencargos.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null
					&& getRepositorio().existePK(entidadeNova.getPK(),Ly_grupo_encargos.class)) 
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_encargos.cadastro.grupoencargos.ja.cadastrado"));
		}
	}

	/**
	 * Blocks removal while any LY_CONCURSO row still references the group code. On other
	 * operations it does nothing.
	 */
	protected void validarReferenceFkConcursoEncLyGrupo(Ly_grupo_encargos entidadeVelha, Ly_grupo_encargos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// SELECT DISTINCT 1 only tests for existence: existeRegistroSql is true if the query
			// returns at least one row. The code is bound by name through :grupo_encargo, not
			// concatenated into the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_CONCURSO"
					+ " WHERE  LY_CONCURSO.GRUPO_ENCARGO = :grupo_encargo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo_encargo", entidadeVelha.getGrupo_encargo());
			// The message key is built from the lowercased operation text. It must match one of
			// the literal keys in getErrorMessage for the built-in text to apply; if it doesn't,
			// the raw key becomes the exception message.
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_encargos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.grupoencargos.associado.a.concurso"));
		}
	}

	/**
	 * Same existence test as the LY_CONCURSO check, against LY_CONCURSO_INGRESSO, using the old
	 * entity's code.
	 */
	protected void validarReferenceFkLyConcIngEncLyGrupo(Ly_grupo_encargos entidadeVelha, Ly_grupo_encargos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_CONCURSO_INGRESSO"
					+ " WHERE  LY_CONCURSO_INGRESSO.GRUPO_ENCARGO = :grupo_encargo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo_encargo", entidadeVelha.getGrupo_encargo());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_encargos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.grupoencargos.associado.a.concursoingresso"));
		}
	}

	/**
	 * Same removal-only test against LY_ENCARGOS_OPCOES; the key ends in "encargosopcoes".
	 */
	protected void validarReferenceFkLyEncarGrupoEncLyGrupo(Ly_grupo_encargos entidadeVelha, Ly_grupo_encargos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_ENCARGOS_OPCOES"
					+ " WHERE  LY_ENCARGOS_OPCOES.GRUPO_ENCARGO = :grupo_encargo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo_encargo", entidadeVelha.getGrupo_encargo());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_encargos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.grupoencargos.associado.a.encargosopcoes"));
		}
	}

	/**
	 * Same removal-only test against LY_GRUPOS_COBRANCA; the key ends in "gruposcobranca".
	 */
	protected void validarReferenceFkLyGrpCobEncLyGrp(Ly_grupo_encargos entidadeVelha, Ly_grupo_encargos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_GRUPOS_COBRANCA"
					+ " WHERE  LY_GRUPOS_COBRANCA.GRUPO_ENCARGO = :grupo_encargo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo_encargo", entidadeVelha.getGrupo_encargo());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_encargos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.grupoencargos.associado.a.gruposcobranca"));
		}
	}

	/**
	 * Same removal-only test against LY_OPCOES_ACORDO; the key ends in "opcoesacordo".
	 */
	protected void validarReferenceFkLyOpcoesAcordoLyGrupoEnc(Ly_grupo_encargos entidadeVelha, Ly_grupo_encargos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_ACORDO"
					+ " WHERE  LY_OPCOES_ACORDO.GRUPO_ENCARGO = :grupo_encargo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo_encargo", entidadeVelha.getGrupo_encargo());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_encargos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.grupoencargos.associado.a.opcoesacordo"));
		}
	}

	/**
	 * Same removal-only test against LY_OPCOES_COBRANCA; the key ends in "opcoescobranca".
	 */
	protected void validarReferenceFkLyOpcoeEncargosLyGrupo(Ly_grupo_encargos entidadeVelha, Ly_grupo_encargos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_COBRANCA"
					+ " WHERE  LY_OPCOES_COBRANCA.GRUPO_ENCARGO = :grupo_encargo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo_encargo", entidadeVelha.getGrupo_encargo());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_encargos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.grupoencargos.associado.a.opcoescobranca"));
		}
	}

	/**
	 * Same removal-only test against LY_OPCOES_NEGOC_REGRAS; the key ends in "opcoesnegocregras".
	 */
	protected void validarReferenceFkLyOpNegRegLyGrpEnc(Ly_grupo_encargos entidadeVelha, Ly_grupo_encargos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_NEGOC_REGRAS"
					+ " WHERE  LY_OPCOES_NEGOC_REGRAS.GRUPO_ENCARGO = :grupo_encargo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo_encargo", entidadeVelha.getGrupo_encargo());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_encargos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.grupoencargos.associado.a.opcoesnegocregras"));
		}
	}

	/**
	 * Same removal-only test against LY_OPCOES_PARCELA_COBR; the key ends in "opcoesparcelacobr".
	 */
	protected void validarReferenceFkLyParcCobLyGrupoEnc(Ly_grupo_encargos entidadeVelha, Ly_grupo_encargos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_PARCELA_COBR"
					+ " WHERE  LY_OPCOES_PARCELA_COBR.GRUPO_ENCARGO = :grupo_encargo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo_encargo", entidadeVelha.getGrupo_encargo());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_encargos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.grupoencargos.associado.a.opcoesparcelacobr"));
		}
	}

	/**
	 * Same removal-only test against LY_SERVICO_MATRICULA; the key ends in "servicomatricula".
	 */
	protected void validarReferenceFkLyServMatEncLyGrupo(Ly_grupo_encargos entidadeVelha, Ly_grupo_encargos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_SERVICO_MATRICULA"
					+ " WHERE  LY_SERVICO_MATRICULA.GRUPO_ENCARGO = :grupo_encargo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo_encargo", entidadeVelha.getGrupo_encargo());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_encargos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.grupoencargos.associado.a.servicomatricula"));
		}
	}

	/**
	 * Runs the nine checks in a fixed order. The first one that finds a referencing row throws, so
	 * the later tables are not queried and only the first blocking table is named in the message.
	 */
	@Override
	protected void validarReferencias(Ly_grupo_encargos entidadeVelha, Ly_grupo_encargos entidadeNova, OperacaoDAO operacao) {
		this.validarReferenceFkConcursoEncLyGrupo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyConcIngEncLyGrupo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyEncarGrupoEncLyGrupo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyGrpCobEncLyGrp(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyOpcoesAcordoLyGrupoEnc(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyOpcoeEncargosLyGrupo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyOpNegRegLyGrpEnc(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyParcCobLyGrupoEnc(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyServMatEncLyGrupo(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null without touching the database when existeEP reports that the procedure is
	 * absent. Otherwise it returns the procedure's parameter 1. That can still be null if the
	 * procedure leaves it unset, because getString yields null for SQL NULL.
	 */
	@Override
	protected String executePrI(Ly_grupo_encargos entidade) {
		if(!existeEP("a_APrI_LY_GRUPO_ENCARGOS"))
			return null;
		
		// Only the statement is closed by try-with-resources; the connection belongs to the
		// repository and stays open for the rest of the operation.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_GRUPO_ENCARGOS(?,?,?)}")) {
			// Parameter 1 is sent as null and registered as output so the procedure can return
			// message text. Parameters 2 and 3 are both input and output, which lets the procedure
			// rewrite the code and description.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getGrupo_encargo());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
        	erro = stmt.getString(1);
			// Copies the possibly rewritten values back into the entity, so the caller continues
			// with what the procedure returned.
			entidade.setGrupo_encargo(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, ends up as a TechneApplicationException
			// carrying the driver's message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		
        return erro;
	}

	/**
	 * Sends the same three parameters as executePrI, but only parameter 1 is registered as output.
	 * The entity is never modified, and the return value is the procedure's message text.
	 */
	@Override
	protected String executePoI(Ly_grupo_encargos entidade) {
		if(!existeEP("a_APoI_LY_GRUPO_ENCARGOS"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_GRUPO_ENCARGOS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getGrupo_encargo());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
        	erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		
        return erro;
	}

	/**
	 * Note the argument order: the method receives the new entity first, but the procedure gets
	 * the old code and description in parameters 2 and 3 and the new ones in 4 and 5.
	 */
	@Override
	protected String executePrU(Ly_grupo_encargos entidadeNova, Ly_grupo_encargos entidadeVelha) {
		if(!existeEP("a_APrU_LY_GRUPO_ENCARGOS"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_GRUPO_ENCARGOS(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getGrupo_encargo());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getGrupo_encargo());
			stmt.setString(5, entidadeNova.getDescricao());
			// Only the error slot and the new values are outputs. The old values in 2 and 3 are
			// input-only, so the procedure can change what is saved but not what is recorded as
			// the previous state.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
        	erro = stmt.getString(1);
			// The new entity takes the procedure's versions of code and description. For example,
			// if the procedure returns a changed description in parameter 5, that changed text is
			// what the caller continues with.
			entidadeNova.setGrupo_encargo(stmt.getString(4));
			entidadeNova.setDescricao(stmt.getString(5));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		
        return erro;
	}

	/**
	 * Same old-then-new parameter layout as executePrU, but only parameter 1 is read back; neither
	 * entity is changed.
	 */
	@Override
	protected String executePoU(Ly_grupo_encargos entidadeNova, Ly_grupo_encargos entidadeVelha) {
		if(!existeEP("a_APoU_LY_GRUPO_ENCARGOS"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_GRUPO_ENCARGOS(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getGrupo_encargo());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getGrupo_encargo());
			stmt.setString(5, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
        	erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		
        return erro;
	}

	/**
	 * Same layout as executePrI: parameters 2 and 3 are input and output, and their results
	 * overwrite the entity's code and description.
	 */
	@Override
	protected String executePrD(Ly_grupo_encargos entidade) {
		if(!existeEP("a_APrD_LY_GRUPO_ENCARGOS"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_GRUPO_ENCARGOS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getGrupo_encargo());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
        	erro = stmt.getString(1);
			entidade.setGrupo_encargo(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		
        return erro;
	}

	/**
	 * Sends the entity's code and description as input only and returns the procedure's text from
	 * parameter 1. The entity stays unchanged.
	 */
	@Override
	protected String executePoD(Ly_grupo_encargos entidade) {
		if(!existeEP("a_APoD_LY_GRUPO_ENCARGOS"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_GRUPO_ENCARGOS(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getGrupo_encargo());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
        	erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		
        return erro;
	}

}
