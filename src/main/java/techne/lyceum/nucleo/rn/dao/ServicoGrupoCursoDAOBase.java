/*
 * Abstract data-access service for rows of LY_GRUPO_CURSO, handled as Ly_grupo_curso entities. It
 * describes the table's four columns and turns message keys into text. It runs the validation
 * hooks that receive the old entity, the new entity and an OperacaoDAO: required fields, field
 * lengths, primary-key existence, the CURSO_GLOBAL link to LY_CURSO, and LY_CURSO rows that still
 * point at a group on removal. It also calls optional stored procedures before and after insert,
 * update and delete. Each procedure reports an error text through its first parameter, and the
 * "before" procedures can rewrite the entity's fields.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_grupo_curso;

/**
 * Declared abstract, so a concrete subclass is needed to use it. The generic argument ties every
 * hook below to Ly_grupo_curso entities.
 */
public abstract class ServicoGrupoCursoDAOBase extends ServicoDAO<Ly_grupo_curso> {
	
  /**
   * The same table name is the suffix of every stored-procedure name called further down.
   */
  public String getTabela() {
    return "LY_GRUPO_CURSO";
  }

  /**
   * A new list is built on every call, so a caller can change it without affecting later calls.
   * Each entry holds nomeColuna, tipoColuna and tamanhoColuna. The sizes 20, 100, 20 and 1 are the
   * same limits that validarTamanhoCampos enforces.
   */
  public List<DataMap> getDefinicaoColunas() {
    List<DataMap> listaColunas = new ArrayList<DataMap>();
  
    DataMap grupo_curso = new DataMap();
    grupo_curso.put("nomeColuna", "GRUPO_CURSO");
    grupo_curso.put("tipoColuna", "T_CODIGO");
    grupo_curso.put("tamanhoColuna", Integer.valueOf(20));
    listaColunas.add(grupo_curso);

    DataMap descricao = new DataMap();
    descricao.put("nomeColuna", "DESCRICAO");
    descricao.put("tipoColuna", "T_ALFALARGE");
    descricao.put("tamanhoColuna", Integer.valueOf(100));
    listaColunas.add(descricao);

    DataMap curso_global = new DataMap();
    curso_global.put("nomeColuna", "CURSO_GLOBAL");
    curso_global.put("tipoColuna", "T_CODIGO");
    curso_global.put("tamanhoColuna", Integer.valueOf(20));
    listaColunas.add(curso_global);

    DataMap sobrepor = new DataMap();
    sobrepor.put("nomeColuna", "SOBREPOR");
    sobrepor.put("tipoColuna", "T_SIMNAO");
    sobrepor.put("tamanhoColuna", Integer.valueOf(1));
    listaColunas.add(sobrepor);

    return listaColunas;
  }

	/**
	 * Each known key is looked up in MensagemLyceum, and if that lookup returns the key itself,
	 * the Portuguese literal is used instead. For example, "...grupocurso.ja.cadastrado" with no
	 * catalogue entry yields "GrupoCurso já cadastrado.". A null chave throws NullPointerException
	 * at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_grupo_curso.cadastro.campo.grupo_curso.nao.informado")) {
			// A lookup that echoes the key back counts as "no entry". Any other result, even an
			// empty string, is returned as the message.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo grupo_curso não informado.";
			}
		} else if (chave.equals("lyceum.ly_grupo_curso.cadastro.tamanho.campo.grupo_curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo grupo_curso não permitido.";
			}
		} else if (chave.equals("lyceum.ly_grupo_curso.cadastro.campo.descricao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo descricao não informado.";
			}
		} else if (chave.equals("lyceum.ly_grupo_curso.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo descricao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_grupo_curso.cadastro.tamanho.campo.curso_global.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo curso_global não permitido.";
			}
		} else if (chave.equals("lyceum.ly_grupo_curso.cadastro.tamanho.campo.sobrepor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo sobrepor não permitido.";
			}
		} else if (chave.equals("lyceum.ly_grupo_curso.cadastro.grupocurso.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "GrupoCurso não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_grupo_curso.cadastro.grupocurso.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "GrupoCurso já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_grupo_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.grupocurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Curso associado a GrupoCurso.";
			}
		} else if (chave.equals("lyceum.ly_grupo_curso.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.grupocurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Curso associado a GrupoCurso.";
			}
		} else if (chave.equals("lyceum.ly_grupo_curso.cadastro.remocao.nao.permitida.existe.grupocurso.associado.a.curso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe GrupoCurso associado a Curso.";
			}
		} else if (chave.equals("lyceum.ly_grupo_curso.cadastro.alteracao.nao.permitida.existe.grupocurso.associado.a.curso")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe GrupoCurso associado a Curso.";
			}
		} else {
			// Keys with no branch above come back unchanged, so a mistyped or newly built key
			// surfaces as raw key text rather than failing.
			return chave;
		}
	}
  
	/**
	 * grupo_curso is checked before descricao, so when both are missing only the grupo_curso
	 * message is raised. curso_global and sobrepor may be null or empty here.
	 */
	protected void validarNull(Ly_grupo_curso entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getGrupo_curso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_curso.cadastro.campo.grupo_curso.nao.informado"));				
		}
		if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_curso.cadastro.campo.descricao.nao.informado"));				
		}
	}

	/**
	 * Null fields are skipped, and only the first field over its limit is reported. A 21-character
	 * grupo_curso throws the grupo_curso size message, while exactly 20 characters passes because
	 * the test is strictly greater than.
	 */
	protected void validarTamanhoCampos(Ly_grupo_curso entidade) {
		if (entidade.getGrupo_curso() != null && entidade.getGrupo_curso().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_curso.cadastro.tamanho.campo.grupo_curso.nao.permitido"));				
		}
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_curso.cadastro.tamanho.campo.descricao.nao.permitido"));				
		}
		if (entidade.getCurso_global() != null && entidade.getCurso_global().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_curso.cadastro.tamanho.campo.curso_global.nao.permitido"));				
		}
		if (entidade.getSobrepor() != null && entidade.getSobrepor().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_curso.cadastro.tamanho.campo.sobrepor.nao.permitido"));				
		}
	}
	
  @Override
  protected void validarCampos(Ly_grupo_curso entidadeVelha,
      Ly_grupo_curso entidadeNova, OperacaoDAO operacao) {

    // On insert only the new entity exists, so only it is checked.
    if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
    } else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal the old entity is the row being deleted, and its key and fields must be
			// valid.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
    } else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new values are checked before the old ones, so an error in the new entity is
			// reported first. An operation other than these three gets no field checks at all.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
    }

  }
  
  @Override
  protected void validarPrimaryKey(Ly_grupo_curso entidadeVelha,
      Ly_grupo_curso entidadeNova, OperacaoDAO operacao) {

    // Removal needs a non-null key that is found in the repository. Otherwise there is nothing to
    // delete.
    if (operacao == OperacaoDAO.REMOCAO) {
      if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_grupo_curso.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_curso.cadastro.grupocurso.nao.cadastrado"));				
      }
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // On update a null key skips the lookup, and only a non-null key must already exist.
      if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_curso.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_curso.cadastro.grupocurso.nao.cadastrado"));				
      }
    } else if (operacao == OperacaoDAO.INSERCAO) {
      // Insert is the reverse case: a key that already exists is rejected, and a null key skips
      // the check.
      if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_curso.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_curso.cadastro.grupocurso.ja.cadastrado"));				
      }
    }

  }
/**
 * On insert or update, CURSO_GLOBAL must name an existing LY_CURSO.CURSO. Removal is not checked
 * here.
 */
protected void validarForeignKeyFkLyGrupoCursoLyCurso(Ly_grupo_curso entidadeVelha,
      Ly_grupo_curso entidadeNova, OperacaoDAO operacao) { 
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      // A null curso_global means no course is referenced, so there is nothing to verify.
      if (entidadeNova.getCurso_global() == null) {
        return;
      }
      // curso_global inalterado dispensa nova verificação
      if (operacao == OperacaoDAO.ALTERACAO) {
        // The new value is non-null at this point, so equals is safe. If the old value was null,
        // the comparison is false and the lookup runs.
        if (entidadeNova.getCurso_global().equals(entidadeVelha.getCurso_global())) {
          return;
        }
      }
      // The query returns a row when at least one course matches, and :curso_global is bound by
      // name from the map below.
      String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso_global ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("curso_global", entidadeNova.getCurso_global());
      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is completed with the lowercased text of operacao. The keys that
				// getErrorMessage handles expect "insercao" or "alteracao" in that slot.
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_curso.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curso.associado.a.grupocurso"));				
			}
    }
  }

  @Override
  protected void validarForeignKey(Ly_grupo_curso entidadeVelha,
      Ly_grupo_curso entidadeNova, OperacaoDAO operacao) {
    
  // CURSO_GLOBAL is the only outgoing link checked for this table.
  validarForeignKeyFkLyGrupoCursoLyCurso(entidadeVelha, entidadeNova, operacao);

  }

  protected void validarReferenceFkLyCursoLyGrupoCurso(Ly_grupo_curso entidadeVelha,
      Ly_grupo_curso entidadeNova, OperacaoDAO operacao) { 
    // Only removal is guarded. Deleting a group while any LY_CURSO row still has it in GRUPO_CURSO
    // is refused, and updates are not checked here.
    if (operacao == OperacaoDAO.REMOCAO) {
      String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.GRUPO_CURSO = :grupo_curso ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("grupo_curso", entidadeVelha.getGrupo_curso());
      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// With removal the key reads "...cadastro.remocao.nao.permitida...", which matches
				// a branch in getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_curso.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.grupocurso.associado.a.curso"));				
			}
    }
  }

  @Override
  protected void validarReferencias(Ly_grupo_curso entidadeVelha,
      Ly_grupo_curso entidadeNova, OperacaoDAO operacao) {
    
  	// A single reference check runs because LY_CURSO.GRUPO_CURSO is the only incoming link
  	// handled.
  	validarReferenceFkLyCursoLyGrupoCurso(entidadeVelha, entidadeNova, operacao);

  }

  @Override
  protected String executePrI(Ly_grupo_curso entidade) {
    // A null return means no procedure with this name exists. Otherwise the result is whatever the
    // procedure wrote into parameter 1.
    if (!existeEP("a_APrI_LY_GRUPO_CURSO")) return null;
    // Only the CallableStatement is closed by the try-with-resources. The repository's connection
    // stays open.
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (java.sql.CallableStatement stmt = conn
          .prepareCall("{call a_APrI_LY_GRUPO_CURSO(?,?,?,?,?)}")) {
      // Parameter 1 starts as null and is registered as output below, so the procedure can hand
      // back its error text there.
      stmt.setString(1, null);

      stmt.setString(2, entidade.getGrupo_curso());
      stmt.setString(3, entidade.getDescricao());
      stmt.setString(4, entidade.getCurso_global());
      stmt.setString(5, entidade.getSobrepor());
      // Registering parameters 2 to 5 as outputs makes them in/out. The pre-insert procedure can
      // then replace the values about to be inserted. sobrepor is read as CHAR, matching its
      // one-character T_SIMNAO column.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.VARCHAR);
      stmt.registerOutParameter(4, Types.VARCHAR);
      stmt.registerOutParameter(5, Types.CHAR);

      stmt.execute();

      erro = stmt.getString(1);

      // The entity is changed in place, so the caller goes on with whatever values the procedure
      // returned.
      entidade.setGrupo_curso(stmt.getString(2));
      entidade.setDescricao(stmt.getString(3));
      entidade.setCurso_global(stmt.getString(4));
      entidade.setSobrepor(stmt.getString(5));

    } catch (SQLException e) {
      // Every SQLException, whatever its error code, is rethrown as TechneApplicationException
      // carrying only the driver's message text.
      if (e.getErrorCode() > 50000) {
        // TODO Definir um tipo de exception que efetivamente faça rollback e retorne ao cliente
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    // erro holds what the procedure left in parameter 1, which is null when the procedure set no
    // value.
    return erro;
  }

  @Override
  protected String executePoI(Ly_grupo_curso entidade) {
    // The post-insert procedure gets the same five values but only reports an error text, and the
    // entity is not modified.
    if (!existeEP("a_APoI_LY_GRUPO_CURSO")) return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (java.sql.CallableStatement stmt = conn
          .prepareCall("{call a_APoI_LY_GRUPO_CURSO(?,?,?,?,?)}")) {
      stmt.setString(1, null);

      stmt.setString(2, entidade.getGrupo_curso());
      stmt.setString(3, entidade.getDescricao());
      stmt.setString(4, entidade.getCurso_global());
      stmt.setString(5, entidade.getSobrepor());
      stmt.registerOutParameter(1, Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);

    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        // TODO Definir um tipo de exception que efetivamente faça rollback e retorne ao cliente
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }

  @Override
  protected String executePrU(Ly_grupo_curso entidadeNova, Ly_grupo_curso entidadeVelha) {
    // Parameters 2 to 5 carry the old row and 6 to 9 the new one, even though the new entity is
    // the first argument. Only the new values are in/out, and they are copied back into
    // entidadeNova.
    if (!existeEP("a_APrU_LY_GRUPO_CURSO")) return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (java.sql.CallableStatement stmt = conn
          .prepareCall("{call a_APrU_LY_GRUPO_CURSO(?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);

      stmt.setString(2, entidadeVelha.getGrupo_curso());
      stmt.setString(3, entidadeVelha.getDescricao());
      stmt.setString(4, entidadeVelha.getCurso_global());
      stmt.setString(5, entidadeVelha.getSobrepor());

      stmt.setString(6, entidadeNova.getGrupo_curso());
      stmt.setString(7, entidadeNova.getDescricao());
      stmt.setString(8, entidadeNova.getCurso_global());
      stmt.setString(9, entidadeNova.getSobrepor());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(6, Types.VARCHAR);
      stmt.registerOutParameter(7, Types.VARCHAR);
      stmt.registerOutParameter(8, Types.VARCHAR);
      stmt.registerOutParameter(9, Types.CHAR);

      stmt.execute();

      erro = stmt.getString(1);

      // entidadeVelha is left as it was, and only the new entity takes the procedure's adjusted
      // values.
      entidadeNova.setGrupo_curso(stmt.getString(6));
      entidadeNova.setDescricao(stmt.getString(7));
      entidadeNova.setCurso_global(stmt.getString(8));
      entidadeNova.setSobrepor(stmt.getString(9));

    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        // TODO Definir um tipo de exception que efetivamente faça rollback e retorne ao cliente
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }

  @Override
  protected String executePoU(Ly_grupo_curso entidadeNova, Ly_grupo_curso entidadeVelha) {
    // Bound in the same old-then-new order as the pre-update call, but only parameter 1 is read
    // back, so neither entity changes.
    if (!existeEP("a_APoU_LY_GRUPO_CURSO")) return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (java.sql.CallableStatement stmt = conn
          .prepareCall("{call a_APoU_LY_GRUPO_CURSO(?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);

      stmt.setString(2, entidadeVelha.getGrupo_curso());
      stmt.setString(3, entidadeVelha.getDescricao());
      stmt.setString(4, entidadeVelha.getCurso_global());
      stmt.setString(5, entidadeVelha.getSobrepor());

      stmt.setString(6, entidadeNova.getGrupo_curso());
      stmt.setString(7, entidadeNova.getDescricao());
      stmt.setString(8, entidadeNova.getCurso_global());
      stmt.setString(9, entidadeNova.getSobrepor());
      stmt.registerOutParameter(1, Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);

    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        // TODO Definir um tipo de exception que efetivamente faça rollback e retorne ao cliente
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }

  @Override
  protected String executePrD(Ly_grupo_curso entidade) {
    // Same layout as the pre-insert call. The row about to be deleted is passed in, and its fields
    // may be rewritten from parameters 2 to 5.
    if (!existeEP("a_APrD_LY_GRUPO_CURSO")) return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (java.sql.CallableStatement stmt = conn
          .prepareCall("{call a_APrD_LY_GRUPO_CURSO(?,?,?,?,?)}")) {
      stmt.setString(1, null);

      stmt.setString(2, entidade.getGrupo_curso());
      stmt.setString(3, entidade.getDescricao());
      stmt.setString(4, entidade.getCurso_global());
      stmt.setString(5, entidade.getSobrepor());
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.VARCHAR);
      stmt.registerOutParameter(4, Types.VARCHAR);
      stmt.registerOutParameter(5, Types.CHAR);

      stmt.execute();

      erro = stmt.getString(1);

      entidade.setGrupo_curso(stmt.getString(2));
      entidade.setDescricao(stmt.getString(3));
      entidade.setCurso_global(stmt.getString(4));
      entidade.setSobrepor(stmt.getString(5));

    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        // TODO Definir um tipo de exception que efetivamente faça rollback e retorne ao cliente
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }

  @Override
  protected String executePoD(Ly_grupo_curso entidade) {
    // Runs after deletion with the removed row's values, and only the error text in parameter 1 is
    // returned.
    if (!existeEP("a_APoD_LY_GRUPO_CURSO")) return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (java.sql.CallableStatement stmt = conn
          .prepareCall("{call a_APoD_LY_GRUPO_CURSO(?,?,?,?,?)}")) {
      stmt.setString(1, null);

      stmt.setString(2, entidade.getGrupo_curso());
      stmt.setString(3, entidade.getDescricao());
      stmt.setString(4, entidade.getCurso_global());
      stmt.setString(5, entidade.getSobrepor());
      stmt.registerOutParameter(1, Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);

    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        // TODO Definir um tipo de exception que efetivamente faça rollback e retorne ao cliente
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }

}
