/*
 * Validation and stored-procedure hooks for rows of LY_HABILIT_DISCIPLINA, each keyed by a
 * NUM_FUNC and a DISCIPLINA value. validarCampos checks that fields are present and within size.
 * validarPrimaryKey, validarForeignKey and validarReferencias check the database through
 * getRepositorio(). Every failed check throws a LyceumException whose text comes from
 * getErrorMessage. The execute methods each call a stored procedure only when existeEP finds it,
 * and return that procedure's error output.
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
import techne.lyceum.nucleo.tabela.Ly_habilit_disciplina;

/**
 * Super classe da Regra de Negócio de Ly_habilit_disciplina
 **/
public abstract class ServicoHabilitDisciplinaDAOBase extends ServicoDAO<Ly_habilit_disciplina> {

  public ServicoHabilitDisciplinaDAOBase() {
    super();
  }

  /**
   * Table name used for this entity; the SQL strings below also name it directly in the procedure
   * names.
   */
  public String getTabela() {
    return "LY_HABILIT_DISCIPLINA";
  }

  /**
   * Builds a fresh list on each call with the two key columns; the sizes 15 and 20 are the same
   * limits that validarTamanhoCampos enforces.
   */
  public List<DataMap> getDefinicaoColunas() {
    List<DataMap> listaColunas = new ArrayList<>();
    DataMap num_func = new DataMap();
    num_func.put("nomeColuna", "NUM_FUNC");
    num_func.put("tipoColuna", "T_NUMFUNC");
    num_func.put("tamanhoColuna", Integer.valueOf(15));
    listaColunas.add(num_func);
    DataMap disciplina = new DataMap();
    disciplina.put("nomeColuna", "DISCIPLINA");
    disciplina.put("tipoColuna", "T_CODIGO");
    disciplina.put("tamanhoColuna", Integer.valueOf(20));
    listaColunas.add(disciplina);
    return listaColunas;
  }

  /**
   * Returns the MensagemLyceum text when the lookup yields something other than the key itself,
   * otherwise a built-in Portuguese fallback; an unrecognised key is returned unchanged, and a
   * null key throws NullPointerException on equals.
   */
  public String getErrorMessage(String chave) { 
  	if (chave.equals("lyceum.ly_habilit_disciplina.cadastro.campo.num_func.nao.informado")) {
			// MensagemLyceum.get is called a second time to return the value, so the comparison
			// and the returned text come from two separate lookups.
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo num_func n\u00E3o informado.";
		} else if (chave.equals("lyceum.ly_habilit_disciplina.cadastro.tamanho.campo.num_func.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo num_func n\u00E3o permitido.";
		} else if (chave.equals("lyceum.ly_habilit_disciplina.cadastro.campo.disciplina.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo disciplina n\u00E3o informado.";
		} else if (chave.equals("lyceum.ly_habilit_disciplina.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo disciplina n\u00E3o permitido.";
		} else if (chave.equals("lyceum.ly_habilit_disciplina.cadastro.habilitdisciplina.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "HabilitDisciplina n\u00E3o cadastrado.";
		} else if (chave.equals("lyceum.ly_habilit_disciplina.cadastro.habilitdisciplina.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "HabilitDisciplina j\u00E1 cadastrado.";
		} else if (chave.equals("lyceum.ly_habilit_disciplina.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.habilitdisciplina")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inser\u00E7\u00E3o n\u00E3o permitida: n\u00E3o existe Disciplina associado a HabilitDisciplina.";
		} else if (chave.equals("lyceum.ly_habilit_disciplina.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.habilitdisciplina")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Altera\u00E7\u00E3o n\u00E3o permitida: n\u00E3o existe Disciplina associado a HabilitDisciplina.";
		} else if (chave.equals("lyceum.ly_habilit_disciplina.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.habilitdisciplina")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inser\u00E7\u00E3o n\u00E3o permitida: n\u00E3o existe Docente associado a HabilitDisciplina.";
		} else if (chave.equals("lyceum.ly_habilit_disciplina.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.habilitdisciplina")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Altera\u00E7\u00E3o n\u00E3o permitida: n\u00E3o existe Docente associado a HabilitDisciplina.";
		} else if (chave.equals("lyceum.ly_habilit_disciplina.cadastro.remocao.nao.permitida.existe.habilitdisciplina.associado.a.preferenciadisciplina")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Remo\u00E7\u00E3o n\u00E3o permitida: existe HabilitDisciplina associado a PreferenciaDisciplina.";
		} else if (chave.equals("lyceum.ly_habilit_disciplina.cadastro.alteracao.nao.permitida.existe.habilitdisciplina.associado.a.preferenciadisciplina")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Altera\u00E7\u00E3o n\u00E3o permitida: existe HabilitDisciplina associado a PreferenciaDisciplina.";
		} else return chave;
  }

  /**
   * Rejects a missing num_func first, then a missing disciplina, so only the first absent field is
   * reported; the validaIdentity flag does not change what is checked.
   */
  protected void validarNull(Ly_habilit_disciplina entidade, boolean validaIdentity) {
    if (Validacoes.ehNullOuVazio(entidade.getNum_func()))
      throw new LyceumException(getErrorMessage("lyceum.ly_habilit_disciplina.cadastro.campo.num_func.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
      throw new LyceumException(getErrorMessage("lyceum.ly_habilit_disciplina.cadastro.campo.disciplina.nao.informado"));
        }

  /**
   * Length limits match getDefinicaoColunas: num_func is measured by its decimal text, so
   * 1234567890123456 (16 characters) fails, and a minus sign counts as a character; null values
   * are left to validarNull.
   */
  protected void validarTamanhoCampos(Ly_habilit_disciplina entidade) {
    if ((entidade.getNum_func() != null) && (entidade.getNum_func().toString().length() > 15))
      throw new LyceumException(getErrorMessage("lyceum.ly_habilit_disciplina.cadastro.tamanho.campo.num_func.nao.permitido"));
            if ((entidade.getDisciplina() != null) && (entidade.getDisciplina().length() > 20))
      throw new LyceumException(getErrorMessage("lyceum.ly_habilit_disciplina.cadastro.tamanho.campo.disciplina.nao.permitido"));
        }

  /**
   * Insertion checks only the new row, removal only the old row, and update checks both, new row
   * first; any other operation value passes with no checks.
   */
  protected void validarCampos(Ly_habilit_disciplina entidadeVelha, Ly_habilit_disciplina entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO) {
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova);
    } else if (operacao == OperacaoDAO.REMOCAO) {
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      validarNull(entidadeNova, true);
      validarTamanhoCampos(entidadeNova);
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    }
  }

  /**
   * Update only fails when the new key is non-null and absent; a null new key passes. Insertion
   * fails only when a non-null key already exists.
   */
  protected void validarPrimaryKey(Ly_habilit_disciplina entidadeVelha, Ly_habilit_disciplina entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
      // The null test comes first so existePK is never called with a null key on removal.
      if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_habilit_disciplina.class)))
        throw new LyceumException(getErrorMessage("lyceum.ly_habilit_disciplina.cadastro.habilitdisciplina.nao.cadastrado"));
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      if ((entidadeNova.getPK() != null)
          && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_habilit_disciplina.class)))
        throw new LyceumException(getErrorMessage("lyceum.ly_habilit_disciplina.cadastro.habilitdisciplina.nao.cadastrado"));
    } else if ((operacao == OperacaoDAO.INSERCAO) && (entidadeNova.getPK() != null)
        && (getRepositorio().existePK(entidadeNova.getPK(), Ly_habilit_disciplina.class))) {
      throw new LyceumException(getErrorMessage("lyceum.ly_habilit_disciplina.cadastro.habilitdisciplina.ja.cadastrado"));
    }
  }

  /**
   * Confirms that the new disciplina exists in LY_DISCIPLINA before an insert or update; removal
   * is not checked here.
   */
  protected void validarForeignKeyFkLyHabilDiscipHaLyDisci(Ly_habilit_disciplina entidadeVelha, Ly_habilit_disciplina entidadeNova, OperacaoDAO operacao) {
    if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // The lookup is skipped when disciplina is null. On update it also returns early when
            // the new value equals the old one.
            if ((entidadeNova.getDisciplina() == null) || ((operacao == OperacaoDAO.ALTERACAO)
          && (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()))))
        return;
            // DISTINCT 1 makes the query return at most one row, so only existence matters.
            String query =
          " SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE  LY_DISCIPLINA.DISCIPLINA = :disciplina ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("disciplina", entidadeNova.getDisciplina());
            // The message key is built from the lowercased operacao text; if it prints as
            // INSERCAO, the key becomes
            // ...cadastro.insercao.nao.permitida.nao.existe.disciplina..., which getErrorMessage
            // recognises.
            if (!getRepositorio().existeRegistroSql(query.toString(), params))
        throw new LyceumException(
            getErrorMessage("lyceum.ly_habilit_disciplina.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.disciplina.associado.a.habilitdisciplina"));
          }
  }

  /**
   * Confirms that the new num_func exists in LY_DOCENTE, with the same skip rules and key building
   * as the disciplina check above.
   */
  protected void validarForeignKeyFkLyHabilDocenteHLyDocen(Ly_habilit_disciplina entidadeVelha, Ly_habilit_disciplina entidadeNova, OperacaoDAO operacao) {
    if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // Same rule as the disciplina check: skipped when num_func is null, or on update when
            // it equals the old value.
            if ((entidadeNova.getNum_func() == null) || ((operacao == OperacaoDAO.ALTERACAO)
          && (entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()))))
        return;
            String query =
          " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("num_func", entidadeNova.getNum_func());
            // If no LY_DOCENTE row has this num_func, the docente message for the current
            // operation is thrown.
            if (!getRepositorio().existeRegistroSql(query.toString(), params))
        throw new LyceumException(
            getErrorMessage("lyceum.ly_habilit_disciplina.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.docente.associado.a.habilitdisciplina"));
          }
  }

  /**
   * The disciplina check runs before the docente check, so when both are missing only the
   * disciplina error is reported.
   */
  protected void validarForeignKey(Ly_habilit_disciplina entidadeVelha, Ly_habilit_disciplina entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyHabilDiscipHaLyDisci(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyHabilDocenteHLyDocen(entidadeVelha, entidadeNova, operacao);
      }

  /**
   * Only removal is checked: deleting a pair that still has a matching LY_PREFERENCIA_DISCIPLINA
   * row (same disciplina and num_func) is refused; updates pass through this method.
   */
  protected void validarReferenceFkLyPreferenciaDisciplinaLyHabilitDisciplina(Ly_habilit_disciplina entidadeVelha, Ly_habilit_disciplina entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
            String query =
          " SELECT DISTINCT 1 FROM LY_PREFERENCIA_DISCIPLINA WHERE  LY_PREFERENCIA_DISCIPLINA.DISCIPLINA = :disciplina  AND  LY_PREFERENCIA_DISCIPLINA.NUM_FUNC = :num_func ";
            Map<String, Object> params = new HashMap<String, Object>();
            // Both parameters come from the old row, since removal has only the row being deleted.
            params.put("disciplina", entidadeVelha.getDisciplina());
            params.put("num_func", entidadeVelha.getNum_func());
            // The test is inverted compared with the foreign-key checks: here finding a row is
            // what fails.
            if (getRepositorio().existeRegistroSql(query.toString(), params))
        throw new LyceumException(
            getErrorMessage("lyceum.ly_habilit_disciplina.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.habilitdisciplina.associado.a.preferenciadisciplina"));
      }
  }

  /**
   * Only one dependent table is checked before removal.
   */
  protected void validarReferencias(Ly_habilit_disciplina entidadeVelha, Ly_habilit_disciplina entidadeNova, OperacaoDAO operacao) {
        validarReferenceFkLyPreferenciaDisciplinaLyHabilitDisciplina(entidadeVelha, entidadeNova, operacao);
        }

  /**
   * Returns null when the procedure does not exist. Otherwise it returns the procedure's error
   * text from parameter 1, and the entity's num_func and disciplina are overwritten with the
   * values the procedure hands back.
   */
  protected String executePrI(Ly_habilit_disciplina entidade) {
    if (!existeEP("a_APrI_LY_HABILIT_DISCIPLINA"))
      return null;
    // Only the CallableStatement is closed by the try-with-resources; the connection from
    // getRepositorio() is not closed here.
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HABILIT_DISCIPLINA(?,?,?)}")) {
      // Parameter 1 goes in as null and is registered below as an output, so the procedure writes
      // its error text there.
      stmt.setString(1, null); //erro
      //_num_func
      stmt.setBigDecimal(2,
          entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
      //_disciplina
      stmt.setString(3, entidade.getDisciplina());
      // Parameters 2 and 3 are registered as outputs as well as inputs, which lets the procedure
      // change the key values that are then copied back into the entity.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR); //erro
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC); //_num_func
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR); //_disciplina
      stmt.execute();
      //erro
      erro = stmt.getString(1);
      //_num_func
      entidade.setNum_func(stmt.getLong(2));
      //_disciplina
      entidade.setDisciplina(stmt.getString(3));
      // The returned erro may be null when the procedure leaves parameter 1 unset.
      return erro;
    } catch (SQLException e) {
      // Both branches throw the same TechneApplicationException with the driver's message, so the
      // error code does not change the outcome.
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage()); 
      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Same call shape as executePrI, but only the error text is registered as output, so the entity
   * is left unchanged after the call.
   */
  protected String executePoI(Ly_habilit_disciplina entidade) {
    if (!existeEP("a_APoI_LY_HABILIT_DISCIPLINA"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HABILIT_DISCIPLINA(?,?,?)}")) {
      stmt.setString(1, null); //erro
      //_num_func
      stmt.setBigDecimal(2,
          entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
      //_disciplina
      stmt.setString(3, entidade.getDisciplina());
      // Parameters 2 and 3 are inputs only here, so nothing is read back from them.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR); //erro
      stmt.execute();
      //erro
      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage()); 
      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Sends the old key in parameters 2 and 3 and the new key in 4 and 5; only the new pair is
   * registered as output and copied back into entidadeNova, so entidadeVelha is never modified.
   */
  protected String executePrU(Ly_habilit_disciplina entidadeNova, Ly_habilit_disciplina entidadeVelha) {
    if (!existeEP("a_APrU_LY_HABILIT_DISCIPLINA"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HABILIT_DISCIPLINA(?,?,?,?,?)}")) {
      stmt.setString(1, null); //erro
      //velha_num_func
      stmt.setBigDecimal(2,
          entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
      //velha_disciplina
      stmt.setString(3, entidadeVelha.getDisciplina());
      //_num_func
      stmt.setBigDecimal(4,
          entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
      //_disciplina
      stmt.setString(5, entidadeNova.getDisciplina());
      // Parameters 2 and 3 are not registered, so the procedure cannot alter the old values seen
      // by the caller.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR); //erro
      stmt.registerOutParameter(4, java.sql.Types.NUMERIC); //_num_func
      stmt.registerOutParameter(5, java.sql.Types.VARCHAR); //_disciplina
      stmt.execute();
      //erro
      erro = stmt.getString(1);
      //_num_func
      entidadeNova.setNum_func(stmt.getLong(4));
      //_disciplina
      entidadeNova.setDisciplina(stmt.getString(5));
      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage()); 
      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Takes the same five inputs as executePrU, but reads back only the error text; neither entity
   * is changed.
   */
  protected String executePoU(Ly_habilit_disciplina entidadeNova, Ly_habilit_disciplina entidadeVelha) {
    if (!existeEP("a_APoU_LY_HABILIT_DISCIPLINA"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HABILIT_DISCIPLINA(?,?,?,?,?)}")) {
      stmt.setString(1, null); //erro
      //velha_num_func
      stmt.setBigDecimal(2,
          entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
      //velha_disciplina
      stmt.setString(3, entidadeVelha.getDisciplina());
      //_num_func
      stmt.setBigDecimal(4,
          entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
      //_disciplina
      stmt.setString(5, entidadeNova.getDisciplina());
      // Only parameter 1 is an output here.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR); //erro
      stmt.execute();
      //erro
      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage()); 
      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Same shape as executePrI but calls the procedure named a_APrD_LY_HABILIT_DISCIPLINA; the
   * removed row's key values are overwritten with what the procedure returns.
   */
  protected String executePrD(Ly_habilit_disciplina entidade) {
    if (!existeEP("a_APrD_LY_HABILIT_DISCIPLINA"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HABILIT_DISCIPLINA(?,?,?)}")) {
      stmt.setString(1, null); //erro
      //_num_func
      stmt.setBigDecimal(2,
          entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
      //_disciplina
      stmt.setString(3, entidade.getDisciplina());
      // Because 2 and 3 are in/out parameters, the entity passed in may hold different key values
      // after this call than before it.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR); //erro
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC); //_num_func
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR); //_disciplina
      stmt.execute();
      //erro
      erro = stmt.getString(1);
      //_num_func
      entidade.setNum_func(stmt.getLong(2));
      //_disciplina
      entidade.setDisciplina(stmt.getString(3));
      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage()); 
      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Same shape as executePoI but calls a_APoD_LY_HABILIT_DISCIPLINA; only the error text is
   * returned and the entity is not touched.
   */
  protected String executePoD(Ly_habilit_disciplina entidade) {
    if (!existeEP("a_APoD_LY_HABILIT_DISCIPLINA"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HABILIT_DISCIPLINA(?,?,?)}")) {
      stmt.setString(1, null); //erro
      //_num_func
      stmt.setBigDecimal(2,
          entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
      //_disciplina
      stmt.setString(3, entidade.getDisciplina());
      // Only parameter 1 is read after execute.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR); //erro
      stmt.execute();
      //erro
      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage()); 
      throw new TechneApplicationException(e.getMessage());
    }
  }

 }
