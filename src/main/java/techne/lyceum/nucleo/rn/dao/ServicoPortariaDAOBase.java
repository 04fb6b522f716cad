/*
 * Describes the LY_PORTARIA table and guards changes to its rows. It lists column metadata, turns
 * message keys into text, and checks an entity for required fields, length limits, primary-key
 * existence, the two referenced unit tables and dependent LY_PORTARIA_DOC rows. Each validator
 * takes an old entity, a new entity and an OperacaoDAO value, and it does nothing for operations
 * it does not handle. Six execute methods call procedures named a_APr or a_APo plus I, U or D: the
 * a_APr calls copy procedure output back into the entity, while the a_APo calls only read an error
 * string. Validation failures throw LyceumException with text from getErrorMessage, and SQL
 * failures throw TechneApplicationException.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_portaria;

/**
 * Typed on Ly_portaria, so every validator and procedure call below reads and writes that entity's
 * getters and setters. Being abstract, only a subclass can be instantiated.
 */
public abstract class ServicoPortariaDAOBase extends ServicoDAO<Ly_portaria> {
	/**
	 * This is the same uppercase name that ends each procedure name called below.
	 */
	public String getTabela(){
		return "LY_PORTARIA";
	}

	/**
	 * Each call builds a new list with one DataMap per column, using the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The column order matches procedure parameters 2 to 11 in the
	 * execute methods, and the string sizes match the limits in validarTamanhoCampos. A column
	 * change therefore has to touch all three places.
	 */
	public List<DataMap> getDefinicaoColunas() {
	         
		// The list is local to this call, so callers may change it without affecting later calls.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		       
		// id_portaria
		DataMap id_portaria = new DataMap();
		id_portaria.put("nomeColuna", "ID_PORTARIA");
		id_portaria.put("tipoColuna", "T_NUMERO");
		id_portaria.put("tamanhoColuna", 10);
		listaColunas.add(id_portaria);
			
		// portaria
		DataMap portaria = new DataMap();
		portaria.put("nomeColuna", "PORTARIA");
		portaria.put("tipoColuna", "T_CODIGO");
		portaria.put("tamanhoColuna", 20);
		listaColunas.add(portaria);
			
		// dt_dou
		DataMap dt_dou = new DataMap();
		// validarTamanhoCampos checks no date column, so this size is only metadata here.
		dt_dou.put("nomeColuna", "DT_DOU");
		dt_dou.put("tipoColuna", "T_DATA");
		dt_dou.put("tamanhoColuna", 23);
		listaColunas.add(dt_dou);
			
		// tipo_geral
		DataMap tipo_geral = new DataMap();
		tipo_geral.put("nomeColuna", "TIPO_GERAL");
		tipo_geral.put("tipoColuna", "T_SIMNAO");
		tipo_geral.put("tamanhoColuna", 1);
		listaColunas.add(tipo_geral);
			
		// descricao
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		// The varchar columns descricao, descr_grafica, tipo_portaria and unidade_fis use a plain
		// type name rather than a T_ domain, but their sizes are still enforced as string lengths.
		descricao.put("tipoColuna", "varchar");
		descricao.put("tamanhoColuna", 3000);
		listaColunas.add(descricao);
			
		// descr_grafica
		DataMap descr_grafica = new DataMap();
		descr_grafica.put("nomeColuna", "DESCR_GRAFICA");
		descr_grafica.put("tipoColuna", "varchar");
		descr_grafica.put("tamanhoColuna", 3000);
		listaColunas.add(descr_grafica);
			
		// unidade_ens
		DataMap unidade_ens = new DataMap();
		unidade_ens.put("nomeColuna", "UNIDADE_ENS");
		unidade_ens.put("tipoColuna", "T_CODIGO");
		unidade_ens.put("tamanhoColuna", 20);
		listaColunas.add(unidade_ens);
			
		// dt_portaria
		DataMap dt_portaria = new DataMap();
		dt_portaria.put("nomeColuna", "DT_PORTARIA");
		dt_portaria.put("tipoColuna", "T_DATA");
		dt_portaria.put("tamanhoColuna", 23);
		listaColunas.add(dt_portaria);
			
		// tipo_portaria
		DataMap tipo_portaria = new DataMap();
		tipo_portaria.put("nomeColuna", "TIPO_PORTARIA");
		tipo_portaria.put("tipoColuna", "varchar");
		tipo_portaria.put("tamanhoColuna", 40);
		listaColunas.add(tipo_portaria);
			
		// unidade_fis
		DataMap unidade_fis = new DataMap();
		unidade_fis.put("nomeColuna", "UNIDADE_FIS");
		unidade_fis.put("tipoColuna", "varchar");
		unidade_fis.put("tamanhoColuna", 20);
		listaColunas.add(unidade_fis);
			
		// Ten entries, in insertion order.
		return listaColunas;
	}

	/**
	 * Each known key returns MensagemLyceum's text when that text differs from the key, and
	 * otherwise a built-in Portuguese default. For example,
	 * "lyceum.ly_portaria.cadastro.portaria.ja.cadastrado" gives "Portaria já cadastrado." when
	 * the catalog only echoes the key back. Any other key comes back unchanged, including a built
	 * key that misses by one character. A null key throws NullPointerException at the first
	 * equals.
	 */
	public String getErrorMessage(String chave) {
	   	if (chave.equals("lyceum.ly_portaria.cadastro.campo.id_portaria.nao.informado")) {
			// A catalog result equal to the key counts as "no translation". get is called a second
			// time to produce the returned value.
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo id_portaria não informado.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.tamanho.campo.id_portaria.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo id_portaria não permitido.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.campo.portaria.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo portaria não informado.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.tamanho.campo.portaria.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo portaria não permitido.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.campo.dt_dou.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo dt_dou não informado.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.campo.tipo_geral.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo tipo_geral não informado.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.tamanho.campo.tipo_geral.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo_geral não permitido.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo descricao não permitido.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.tamanho.campo.descr_grafica.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo descr_grafica não permitido.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.tamanho.campo.unidade_ens.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo unidade_ens não permitido.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.tamanho.campo.tipo_portaria.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo_portaria não permitido.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.tamanho.campo.unidade_fis.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo unidade_fis não permitido.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.portaria.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Portaria não cadastrado.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.portaria.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Portaria já cadastrado.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.portaria")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe UnidadeEnsino associado a Portaria.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.portaria")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe UnidadeEnsino associado a Portaria.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.portaria")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe UnidadeFisica associado a Portaria.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.portaria")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe UnidadeFisica associado a Portaria.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.remocao.nao.permitida.existe.portaria.associado.a.portariadoc")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Portaria associado a PortariaDoc.";
	    } else if (chave.equals("lyceum.ly_portaria.cadastro.alteracao.nao.permitida.existe.portaria.associado.a.portariadoc")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Portaria associado a PortariaDoc.";
	    }  else {
			// Unmatched keys become the message text as they are; the catalog is not consulted for
			// them.
			return chave;
		}
	}

	/**
	 * Throws on the first missing required field, checking in the order id, portaria, dt_dou,
	 * tipo_geral, so one call reports only one error. The id is required only when validaIdentity
	 * is true. validarCampos passes false for insertion, so there the id may still be empty.
	 */
	protected void validarNull(Ly_portaria entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getId_portaria()) && validaIdentity) throw new LyceumException(getErrorMessage("lyceum.ly_portaria.cadastro.campo.id_portaria.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getPortaria())) throw new LyceumException(getErrorMessage("lyceum.ly_portaria.cadastro.campo.portaria.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getDt_dou())) throw new LyceumException(getErrorMessage("lyceum.ly_portaria.cadastro.campo.dt_dou.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getTipo_geral())) throw new LyceumException(getErrorMessage("lyceum.ly_portaria.cadastro.campo.tipo_geral.nao.informado"));
	}

	/**
	 * Compares string lengths with the column sizes and skips null fields; dt_dou and dt_portaria
	 * are not checked. The id is measured by its decimal text, so 1234567890 (10 characters)
	 * passes and 12345678901 (11 characters) fails. A minus sign counts as one character.
	 */
	protected void validarTamanhoCampos(Ly_portaria entidade) {
		if (entidade.getId_portaria() != null) if (entidade.getId_portaria().toString().length() > 10) throw new LyceumException(getErrorMessage("lyceum.ly_portaria.cadastro.tamanho.campo.id_portaria.nao.permitido"));
		if (entidade.getPortaria() != null) if (entidade.getPortaria().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_portaria.cadastro.tamanho.campo.portaria.nao.permitido"));
		if (entidade.getTipo_geral() != null) if (entidade.getTipo_geral().length() > 1) throw new LyceumException(getErrorMessage("lyceum.ly_portaria.cadastro.tamanho.campo.tipo_geral.nao.permitido"));
		if (entidade.getDescricao() != null) if (entidade.getDescricao().length() > 3000) throw new LyceumException(getErrorMessage("lyceum.ly_portaria.cadastro.tamanho.campo.descricao.nao.permitido"));
		if (entidade.getDescr_grafica() != null) if (entidade.getDescr_grafica().length() > 3000) throw new LyceumException(getErrorMessage("lyceum.ly_portaria.cadastro.tamanho.campo.descr_grafica.nao.permitido"));
		if (entidade.getUnidade_ens() != null) if (entidade.getUnidade_ens().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_portaria.cadastro.tamanho.campo.unidade_ens.nao.permitido"));
		if (entidade.getTipo_portaria() != null) if (entidade.getTipo_portaria().length() > 40) throw new LyceumException(getErrorMessage("lyceum.ly_portaria.cadastro.tamanho.campo.tipo_portaria.nao.permitido"));
		if (entidade.getUnidade_fis() != null) if (entidade.getUnidade_fis().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_portaria.cadastro.tamanho.campo.unidade_fis.nao.permitido"));
	}
	
	/**
	 * Chooses the entity by operation. Insertion checks only the new entity, without the id.
	 * Removal checks only the old entity, with the id. Alteration checks both, with the id. Any
	 * other operation value passes without checks.
	 */
	protected void validarCampos(Ly_portaria entidadeVelha, Ly_portaria entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			// Null checks run before length checks, so a missing required field is reported before
			// an oversized one.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new entity is checked first, so when both entities are invalid the error
			// reflects the new one.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Only removal and alteration look at the key, and insertion passes untouched. Removal fails
	 * when the old entity has no PK or the repository finds no row for it. Alteration fails only
	 * when the new PK is set and absent, so a null new PK passes here.
	 */
	protected void validarPrimaryKey(Ly_portaria entidadeVelha, Ly_portaria entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first so existePK is never called with a null key.
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_portaria.class)))
				throw new LyceumException(getErrorMessage("lyceum.ly_portaria.cadastro.portaria.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_portaria.class)))
				throw new LyceumException(getErrorMessage("lyceum.ly_portaria.cadastro.portaria.nao.cadastrado"));
		}
	}

	/**
	 * On insertion and alteration, confirms that unidade_ens exists in LY_UNIDADE_ENSINO; removal
	 * is not checked.
	 */
	protected void validarForeignKeyFkLyPortariaLyUniens(Ly_portaria entidadeVelha, Ly_portaria entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null value skips the check, which leaves the column optional.
			if (entidadeNova.getUnidade_ens() == null) 
				return;
			
			// An unchanged value on alteration skips the query. If the old value is null, equals
			// returns false and the new value is still looked up.
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getUnidade_ens().equals(entidadeVelha.getUnidade_ens())) {
					return;
				}
			}
			
			// The value is bound through the params map as the named parameter :unidade_ens, not
			// written into the SQL text. DISTINCT 1 only tests whether a row exists.
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE " + " LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_ens ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeNova.getUnidade_ens());
			// The middle of the key is the operation's toString in lower case. It finds text in
			// getErrorMessage only when that gives insercao or alteracao; otherwise the raw key
			// becomes the message.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_portaria.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.unidadeensino.associado.a.portaria"));
		}
	}

	/**
	 * Follows the unidade_ens pattern against LY_UNIDADE_FISICA.UNIDADE_FIS: a null value skips,
	 * an unchanged value on alteration skips, and a missing row throws with a key built from the
	 * operation.
	 */
	protected void validarForeignKeyFkLyPortariaUnidadeFis(Ly_portaria entidadeVelha, Ly_portaria entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getUnidade_fis() == null) 
				return;
			
			// Like the unidade_ens case, a null old value makes equals false, so the lookup runs.
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getUnidade_fis().equals(entidadeVelha.getUnidade_fis())) {
					return;
				}
			}
			
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE " + " LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fis ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_fis", entidadeNova.getUnidade_fis());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_portaria.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.unidadefisica.associado.a.portaria"));
		}
	}

	/**
	 * Runs the unidade_ens check before the unidade_fis check, so when both values are invalid the
	 * unidade_ens error is thrown.
	 */
	protected void validarForeignKey(Ly_portaria entidadeVelha, Ly_portaria entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyPortariaLyUniens(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyPortariaUnidadeFis(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * On removal only, refuses when any LY_PORTARIA_DOC row points at the old id_portaria.
	 * Alteration is not checked here, although getErrorMessage has an alteration key for this
	 * case.
	 */
	protected void validarReferenceFkLyPortariaDoc(Ly_portaria entidadeVelha, Ly_portaria entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The id is bound from entidadeVelha, the entity validarCampos checks on removal.
			String query = " SELECT DISTINCT 1 FROM LY_PORTARIA_DOC WHERE " + " LY_PORTARIA_DOC.ID_PORTARIA = :id_portaria ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_portaria", entidadeVelha.getId_portaria());
			// This is the reverse of the foreign-key checks: a row being found is the failure.
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_portaria.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.portaria.associado.a.portariadoc"));
		}
	}

	/**
	 * LY_PORTARIA_DOC is the one dependent table this method checks.
	 */
	protected void validarReferencias(Ly_portaria entidadeVelha, Ly_portaria entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyPortariaDoc(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_PORTARIA with the entity's ten columns, reads the error text from parameter
	 * 1, and writes every returned column back into the entity, so the caller sees whatever the
	 * procedure set. It returns null without touching the database when existeEP reports the
	 * procedure absent. Otherwise it returns the procedure's error text, which can also be null.
	 */
	protected String executePrI(Ly_portaria entidade) {
		if (!existeEP("a_APrI_LY_PORTARIA")) return null;
		
		// The connection is not closed here; try-with-resources closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Eleven placeholders: the error slot plus the ten columns in getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PORTARIA(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); /* --  erro  */
			// The Long id is bound as a BigDecimal through longValue, so 42 is sent as NUMERIC 42;
			// a null id is sent as SQL NULL.
			stmt.setBigDecimal(2, entidade.getId_portaria() != null ? new BigDecimal(entidade.getId_portaria().longValue()) : null); /*        id_portaria */
			stmt.setString(3, entidade.getPortaria()); /*        portaria */
			// Dates are bound as Timestamps built from getTime milliseconds, so the time of day is
			// kept; null stays null.
			stmt.setTimestamp(4, entidade.getDt_dou() != null ? new java.sql.Timestamp(entidade.getDt_dou().getTime()) : null); /*        dt_dou */
			stmt.setString(5, entidade.getTipo_geral()); /*        tipo_geral */
			stmt.setString(6, entidade.getDescricao()); /*        descricao */
			stmt.setString(7, entidade.getDescr_grafica()); /*        descr_grafica */
			stmt.setString(8, entidade.getUnidade_ens()); /*        unidade_ens */
			stmt.setTimestamp(9, entidade.getDt_portaria() != null ? new java.sql.Timestamp(entidade.getDt_portaria().getTime()) : null); /*        dt_portaria */
			stmt.setString(10, entidade.getTipo_portaria()); /*        tipo_portaria */
			stmt.setString(11, entidade.getUnidade_fis()); /*        unidade_fis */
			// Parameters 1 to 11 are all registered as outputs, so each is both sent and read
			// back. tipo_geral is registered as CHAR and the other text columns as VARCHAR.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); /* --  erro  */
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC); /*        id_portaria */
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR); /*        portaria */
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP); /*        dt_dou */
			stmt.registerOutParameter(5, java.sql.Types.CHAR); /*        tipo_geral */
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR); /*        descricao */
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR); /*        descr_grafica */
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR); /*        unidade_ens */
			stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP); /*        dt_portaria */
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR); /*        tipo_portaria */
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR); /*        unidade_fis */
			stmt.execute();
			// The error text is read first, but the columns are copied back whether or not it is
			// null, so the entity reflects the procedure's output either way.
			erro = stmt.getString(1); /* --   erro  */
			
			// getLong turns an SQL NULL into 0, so a procedure that returns a null id leaves the
			// entity with id 0, not null.
			entidade.setId_portaria(stmt.getLong(2)); /*        id_portaria */
			entidade.setPortaria(stmt.getString(3)); /*        portaria */
			entidade.setDt_dou(stmt.getTimestamp(4)); /*        dt_dou */
			entidade.setTipo_geral(stmt.getString(5)); /*        tipo_geral */
			entidade.setDescricao(stmt.getString(6)); /*        descricao */
			entidade.setDescr_grafica(stmt.getString(7)); /*        descr_grafica */
			entidade.setUnidade_ens(stmt.getString(8)); /*        unidade_ens */
			entidade.setDt_portaria(stmt.getTimestamp(9)); /*        dt_portaria */
			entidade.setTipo_portaria(stmt.getString(10)); /*        tipo_portaria */
			entidade.setUnidade_fis(stmt.getString(11)); /*        unidade_fis */
			return erro;
		} catch (SQLException e) {
			// Both branches throw TechneApplicationException with the driver's message, so the
			// error code does not change the result; only the message text is passed on.
			if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Uses the same eleven inputs as the a_APrI call, but only parameter 1 is an output. The
	 * entity is left unchanged, and only the error text, or null when the procedure is absent, is
	 * returned.
	 */
	protected String executePoI(Ly_portaria entidade) {
		if (!existeEP("a_APoI_LY_PORTARIA")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PORTARIA(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); /* --  erro  */
			stmt.setBigDecimal(2, entidade.getId_portaria() != null ? new BigDecimal(entidade.getId_portaria().longValue()) : null); /*        id_portaria */
			stmt.setString(3, entidade.getPortaria()); /*        portaria */
			stmt.setTimestamp(4, entidade.getDt_dou() != null ? new java.sql.Timestamp(entidade.getDt_dou().getTime()) : null); /*        dt_dou */
			stmt.setString(5, entidade.getTipo_geral()); /*        tipo_geral */
			stmt.setString(6, entidade.getDescricao()); /*        descricao */
			stmt.setString(7, entidade.getDescr_grafica()); /*        descr_grafica */
			stmt.setString(8, entidade.getUnidade_ens()); /*        unidade_ens */
			stmt.setTimestamp(9, entidade.getDt_portaria() != null ? new java.sql.Timestamp(entidade.getDt_portaria().getTime()) : null); /*        dt_portaria */
			stmt.setString(10, entidade.getTipo_portaria()); /*        tipo_portaria */
			stmt.setString(11, entidade.getUnidade_fis()); /*        unidade_fis */
			// This is the only output registration, so no column values are read back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); /* --  erro  */
			stmt.execute();
			erro = stmt.getString(1); /* --   erro  */
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APrU_LY_PORTARIA with 21 parameters: 1 is the error text, 2 to 11 the old row, and
	 * 12 to 21 the new row. The Java arguments come new then old, but the procedure receives old
	 * then new. Only the new-row values are read back, into entidadeNova; entidadeVelha is never
	 * changed.
	 */
	protected String executePrU(Ly_portaria entidadeNova, Ly_portaria entidadeVelha) {
		if (!existeEP("a_APrU_LY_PORTARIA")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Twenty-one placeholders: one error slot plus two ten-column rows.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PORTARIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Old values are input only; none of parameters 2 to 11 is registered as an output
			// below.
			stmt.setBigDecimal(2, entidadeVelha.getId_portaria() != null ? new BigDecimal(entidadeVelha.getId_portaria().longValue()) : null);
			stmt.setString(3, entidadeVelha.getPortaria());
			stmt.setTimestamp(4, entidadeVelha.getDt_dou() != null ? new java.sql.Timestamp(entidadeVelha.getDt_dou().getTime()) : null);
			stmt.setString(5, entidadeVelha.getTipo_geral());
			stmt.setString(6, entidadeVelha.getDescricao());
			stmt.setString(7, entidadeVelha.getDescr_grafica());
			stmt.setString(8, entidadeVelha.getUnidade_ens());
			stmt.setTimestamp(9, entidadeVelha.getDt_portaria() != null ? new java.sql.Timestamp(entidadeVelha.getDt_portaria().getTime()) : null);
			stmt.setString(10, entidadeVelha.getTipo_portaria());
			stmt.setString(11, entidadeVelha.getUnidade_fis());
			// Each new column sits at its old position plus ten, so portaria is 3 in the old block
			// and 13 in the new one.
			stmt.setBigDecimal(12, entidadeNova.getId_portaria() != null ? new BigDecimal(entidadeNova.getId_portaria().longValue()) : null);
			stmt.setString(13, entidadeNova.getPortaria());
			stmt.setTimestamp(14, entidadeNova.getDt_dou() != null ? new java.sql.Timestamp(entidadeNova.getDt_dou().getTime()) : null);
			stmt.setString(15, entidadeNova.getTipo_geral());
			stmt.setString(16, entidadeNova.getDescricao());
			stmt.setString(17, entidadeNova.getDescr_grafica());
			stmt.setString(18, entidadeNova.getUnidade_ens());
			stmt.setTimestamp(19, entidadeNova.getDt_portaria() != null ? new java.sql.Timestamp(entidadeNova.getDt_portaria().getTime()) : null);
			stmt.setString(20, entidadeNova.getTipo_portaria());
			stmt.setString(21, entidadeNova.getUnidade_fis());
			// Outputs are parameter 1 and parameters 12 to 21, and their types repeat the insert
			// mapping shifted by ten.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(15, java.sql.Types.CHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			
			// As with insertion, a NULL id comes back as 0 through getLong.
			entidadeNova.setId_portaria(stmt.getLong(12)); /*        id_portaria */
			entidadeNova.setPortaria(stmt.getString(13)); /*        portaria */
			entidadeNova.setDt_dou(stmt.getTimestamp(14)); /*        dt_dou */
			entidadeNova.setTipo_geral(stmt.getString(15)); /*        tipo_geral */
			entidadeNova.setDescricao(stmt.getString(16)); /*        descricao */
			entidadeNova.setDescr_grafica(stmt.getString(17)); /*        descr_grafica */
			entidadeNova.setUnidade_ens(stmt.getString(18)); /*        unidade_ens */
			entidadeNova.setDt_portaria(stmt.getTimestamp(19)); /*        dt_portaria */
			entidadeNova.setTipo_portaria(stmt.getString(20)); /*        tipo_portaria */
			entidadeNova.setUnidade_fis(stmt.getString(21)); /*        unidade_fis */
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}	
	}

	/**
	 * Sends the same 21 values as the a_APrU call but reads back only the error text, so neither
	 * entity is modified.
	 */
	protected String executePoU(Ly_portaria entidadeNova, Ly_portaria entidadeVelha) {
		if (!existeEP("a_APoU_LY_PORTARIA")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PORTARIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); /* --  erro  */
			stmt.setBigDecimal(2, entidadeVelha.getId_portaria() != null ? new BigDecimal(entidadeVelha.getId_portaria().longValue()) : null);
			stmt.setString(3, entidadeVelha.getPortaria());
			stmt.setTimestamp(4, entidadeVelha.getDt_dou() != null ? new java.sql.Timestamp(entidadeVelha.getDt_dou().getTime()) : null);
			stmt.setString(5, entidadeVelha.getTipo_geral());
			stmt.setString(6, entidadeVelha.getDescricao());
			stmt.setString(7, entidadeVelha.getDescr_grafica());
			stmt.setString(8, entidadeVelha.getUnidade_ens());
			stmt.setTimestamp(9, entidadeVelha.getDt_portaria() != null ? new java.sql.Timestamp(entidadeVelha.getDt_portaria().getTime()) : null);
			stmt.setString(10, entidadeVelha.getTipo_portaria());
			stmt.setString(11, entidadeVelha.getUnidade_fis());
			stmt.setBigDecimal(12, entidadeNova.getId_portaria() != null ? new BigDecimal(entidadeNova.getId_portaria().longValue()) : null);
			stmt.setString(13, entidadeNova.getPortaria());
			stmt.setTimestamp(14, entidadeNova.getDt_dou() != null ? new java.sql.Timestamp(entidadeNova.getDt_dou().getTime()) : null);
			stmt.setString(15, entidadeNova.getTipo_geral());
			stmt.setString(16, entidadeNova.getDescricao());
			stmt.setString(17, entidadeNova.getDescr_grafica());
			stmt.setString(18, entidadeNova.getUnidade_ens());
			stmt.setTimestamp(19, entidadeNova.getDt_portaria() != null ? new java.sql.Timestamp(entidadeNova.getDt_portaria().getTime()) : null);
			stmt.setString(20, entidadeNova.getTipo_portaria());
			stmt.setString(21, entidadeNova.getUnidade_fis());
			// The only output registration; parameters 2 to 21 are input only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); /* --  erro  */
			stmt.execute();
			erro = stmt.getString(1); /* --   erro  */
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Uses the same parameter layout and write-back as the a_APrI call, but against
	 * a_APrD_LY_PORTARIA. The procedure can therefore rewrite the entity passed in, including
	 * setting the id to 0 when it returns NULL.
	 */
	protected String executePrD(Ly_portaria entidade) {
		if (!existeEP("a_APrD_LY_PORTARIA")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PORTARIA(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); /* --  erro  */
			stmt.setBigDecimal(2, entidade.getId_portaria() != null ? new BigDecimal(entidade.getId_portaria().longValue()) : null); /*        id_portaria */
			stmt.setString(3, entidade.getPortaria()); /*        portaria */
			stmt.setTimestamp(4, entidade.getDt_dou() != null ? new java.sql.Timestamp(entidade.getDt_dou().getTime()) : null); /*        dt_dou */
			stmt.setString(5, entidade.getTipo_geral()); /*        tipo_geral */
			stmt.setString(6, entidade.getDescricao()); /*        descricao */
			stmt.setString(7, entidade.getDescr_grafica()); /*        descr_grafica */
			stmt.setString(8, entidade.getUnidade_ens()); /*        unidade_ens */
			stmt.setTimestamp(9, entidade.getDt_portaria() != null ? new java.sql.Timestamp(entidade.getDt_portaria().getTime()) : null); /*        dt_portaria */
			stmt.setString(10, entidade.getTipo_portaria()); /*        tipo_portaria */
			stmt.setString(11, entidade.getUnidade_fis()); /*        unidade_fis */
			// All eleven parameters are registered as outputs, as in the a_APrI call.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); /* --  erro  */
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC); /*        id_portaria */
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR); /*        portaria */
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP); /*        dt_dou */
			stmt.registerOutParameter(5, java.sql.Types.CHAR); /*        tipo_geral */
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR); /*        descricao */
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR); /*        descr_grafica */
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR); /*        unidade_ens */
			stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP); /*        dt_portaria */
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR); /*        tipo_portaria */
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR); /*        unidade_fis */
			stmt.execute();
			erro = stmt.getString(1); /* --   erro  */
			
			// The whole row is copied back into the entity passed in, overwriting its values.
			entidade.setId_portaria(stmt.getLong(2)); /*        id_portaria */
			entidade.setPortaria(stmt.getString(3)); /*        portaria */
			entidade.setDt_dou(stmt.getTimestamp(4)); /*        dt_dou */
			entidade.setTipo_geral(stmt.getString(5)); /*        tipo_geral */
			entidade.setDescricao(stmt.getString(6)); /*        descricao */
			entidade.setDescr_grafica(stmt.getString(7)); /*        descr_grafica */
			entidade.setUnidade_ens(stmt.getString(8)); /*        unidade_ens */
			entidade.setDt_portaria(stmt.getTimestamp(9)); /*        dt_portaria */
			entidade.setTipo_portaria(stmt.getString(10)); /*        tipo_portaria */
			entidade.setUnidade_fis(stmt.getString(11)); /*        unidade_fis */
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Does the same as executePoI, but for a_APoD_LY_PORTARIA: eleven inputs are sent, only the
	 * error text is read, and the entity is left unchanged. It returns null when existeEP reports
	 * the procedure absent.
	 */
	protected String executePoD(Ly_portaria entidade) {
		if (!existeEP("a_APoD_LY_PORTARIA")) return null;
				
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PORTARIA(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); /* --  erro  */
			stmt.setBigDecimal(2, entidade.getId_portaria() != null ? new BigDecimal(entidade.getId_portaria().longValue()) : null); /*        id_portaria */
			stmt.setString(3, entidade.getPortaria()); /*        portaria */
			stmt.setTimestamp(4, entidade.getDt_dou() != null ? new java.sql.Timestamp(entidade.getDt_dou().getTime()) : null); /*        dt_dou */
			stmt.setString(5, entidade.getTipo_geral()); /*        tipo_geral */
			stmt.setString(6, entidade.getDescricao()); /*        descricao */
			stmt.setString(7, entidade.getDescr_grafica()); /*        descr_grafica */
			stmt.setString(8, entidade.getUnidade_ens()); /*        unidade_ens */
			stmt.setTimestamp(9, entidade.getDt_portaria() != null ? new java.sql.Timestamp(entidade.getDt_portaria().getTime()) : null); /*        dt_portaria */
			stmt.setString(10, entidade.getTipo_portaria()); /*        tipo_portaria */
			stmt.setString(11, entidade.getUnidade_fis()); /*        unidade_fis */
			// Parameter 1 is the only output; the column values are sent but not read back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); /* --  erro  */
			stmt.execute();
			erro = stmt.getString(1); /* --   erro  */
			
			// A null result can mean either that the procedure set no error text or that the
			// procedure does not exist, and the return value alone does not tell these apart.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
	}
}
