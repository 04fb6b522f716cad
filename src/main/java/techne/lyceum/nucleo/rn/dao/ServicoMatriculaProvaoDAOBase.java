/*
 * Base data-access service for the LY_MATRICULA_PROVAO table, built on ServicoDAO. It describes
 * the table's ten columns, turns message keys into text, and checks a row before insert, update or
 * delete: required fields, length and precision limits, whether the primary key exists, and
 * whether the referenced aluno exists in LY_ALUNO. It also calls optional stored procedures before
 * and after each of the three operations. Each procedure hook first asks existeEP whether the
 * procedure exists and returns null if it does not. Otherwise it binds every column and reads an
 * error string back from parameter 1, and the "Pr" hooks also copy the procedure's output values
 * back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_matricula_provao;

/**
 * Abstract, so a concrete subclass is needed to use it; getRepositorio() and existeEP() come from
 * ServicoDAO.
 */
public abstract class ServicoMatriculaProvaoDAOBase extends
        ServicoDAO<Ly_matricula_provao> {

    /**
     * The same table name is written into each stored-procedure name and message key below, so
     * changing it here does not rename those.
     */
    public String getTabela() {
        return "LY_MATRICULA_PROVAO";
    }

    /**
     * Builds a new list on each call, with one DataMap per column in table order, each holding
     * nomeColuna, tipoColuna and tamanhoColuna. The sizes match the limits enforced in
     * validarTamanhoCampos, so a change to one should be made in both.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap prova = new DataMap();
        prova.put("nomeColuna", "PROVA");
        prova.put("tipoColuna", "T_CODIGO");
        prova.put("tamanhoColuna", 20);
        listaColunas.add(prova);
        DataMap area = new DataMap();
        area.put("nomeColuna", "AREA");
        area.put("tipoColuna", "varchar");
        area.put("tamanhoColuna", 40);
        listaColunas.add(area);
        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", 20);
        listaColunas.add(curso);
        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", 20);
        listaColunas.add(aluno);
        DataMap tipo = new DataMap();
        tipo.put("nomeColuna", "TIPO");
        tipo.put("tipoColuna", "T_ALFASMALL");
        tipo.put("tamanhoColuna", 15);
        listaColunas.add(tipo);
        DataMap compareceu = new DataMap();
        compareceu.put("nomeColuna", "COMPARECEU");
        compareceu.put("tipoColuna", "T_SIMNAO");
        compareceu.put("tamanhoColuna", 1);
        listaColunas.add(compareceu);
        DataMap conceito = new DataMap();
        conceito.put("nomeColuna", "CONCEITO");
        conceito.put("tipoColuna", "T_ALFASMALL");
        conceito.put("tamanhoColuna", 15);
        listaColunas.add(conceito);
        DataMap dispensado = new DataMap();
        dispensado.put("nomeColuna", "DISPENSADO");
        dispensado.put("tipoColuna", "T_SIMNAO");
        dispensado.put("tamanhoColuna", 1);
        listaColunas.add(dispensado);
        // For PERCENTUAL the size 7 is the total digit count that validarTamanhoCampos checks with
        // BigDecimal.precision(), not a string length.
        DataMap percentual = new DataMap();
        percentual.put("nomeColuna", "PERCENTUAL");
        percentual.put("tipoColuna", "T_DECIMAL_PRECISO");
        percentual.put("tamanhoColuna", 7);
        listaColunas.add(percentual);
        DataMap situacao_enade = new DataMap();
        situacao_enade.put("nomeColuna", "SITUACAO_ENADE");
        situacao_enade.put("tipoColuna", "varchar");
        situacao_enade.put("tamanhoColuna", 40);
        listaColunas.add(situacao_enade);
        return listaColunas;
    }

	/**
	 * Each known key is looked up in MensagemLyceum. If the lookup returns something other than
	 * the key itself, that text is used; a result equal to the key means no entry, and the
	 * built-in Portuguese text is returned instead. For example, if the prova key has no entry,
	 * the result is "Campo prova não informado.". A null chave throws NullPointerException at the
	 * first equals call.
	 */
	public String getErrorMessage(String chave) {
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.campo.prova.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo prova n\u00e3o informado.";
		}
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.tamanho.campo.prova.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo prova n\u00e3o permitido.";
		}
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.campo.area.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo area n\u00e3o informado.";
		}
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.tamanho.campo.area.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo area n\u00e3o permitido.";
		}
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.campo.curso.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo curso n\u00e3o informado.";
		}
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.tamanho.campo.curso.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo curso n\u00e3o permitido.";
		}
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.campo.aluno.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo aluno n\u00e3o informado.";
		}
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aluno n\u00e3o permitido.";
		}
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.campo.tipo.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo tipo n\u00e3o informado.";
		}
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.tamanho.campo.tipo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tipo n\u00e3o permitido.";
		}
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.tamanho.campo.compareceu.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo compareceu n\u00e3o permitido.";
		}
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.tamanho.campo.conceito.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo conceito n\u00e3o permitido.";
		}
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.tamanho.campo.dispensado.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo dispensado n\u00e3o permitido.";
		}
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.tamanho.campo.percentual.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo percentual n\u00e3o permitido.";
		}
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.precisao.campo.percentual.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Precis\u00e3o do campo percentual n\u00e3o permitido.";
		}
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.tamanho.campo.situacao_enade.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo situacao_enade n\u00e3o permitido.";
		}
		// Used by validarPrimaryKey on delete and update when the key is absent or not found in
		// the repository.
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.matriculaprovao.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "MatriculaProvao n\u00e3o cadastrado.";
		}
		// Used by validarPrimaryKey only on insert, when the key already exists.
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.matriculaprovao.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "MatriculaProvao j\u00e1 cadastrado.";
		}
		// This key and the next are never written literally by the callers.
		// validarForeignKeyFkLyMatriAlMatrprLyAluno builds them from
		// operacao.toString().toLowerCase(), so they match only while that string yields
		// "insercao" or "alteracao".
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.matriculaprovao")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Aluno associado a MatriculaProvao.";
		}
		if(chave.equals("lyceum.ly_matricula_provao.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.matriculaprovao")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Aluno associado a MatriculaProvao.";
		}
		// Unknown keys come back unchanged, so the exception message is then the raw key.
		return chave;
	}

	/**
	 * Checks the five required columns in a fixed order and throws on the first one that is null
	 * or empty, so only one missing field is reported per call. COMPARECEU, CONCEITO, DISPENSADO,
	 * PERCENTUAL and SITUACAO_ENADE may be left empty.
	 */
	protected void validarNull(Ly_matricula_provao entidade,
			boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getProva()))
			throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro.campo.prova.nao.informado"));

        if (Validacoes.ehNullOuVazio(entidade.getArea()))
			throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro.campo.area.nao.informado"));

        if (Validacoes.ehNullOuVazio(entidade.getCurso()))
			throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro.campo.curso.nao.informado"));

        if (Validacoes.ehNullOuVazio(entidade.getAluno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro.campo.aluno.nao.informado"));

        if (Validacoes.ehNullOuVazio(entidade.getTipo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro.campo.tipo.nao.informado"));

     

    }

	/**
	 * Null values skip their check, and the first oversized value throws. For example, a tipo of
	 * 16 characters fails against the limit of 15, while a 15-character tipo passes.
	 */
	protected void validarTamanhoCampos(Ly_matricula_provao entidade) {
		if (entidade.getProva() != null && entidade.getProva().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro.tamanho.campo.prova.nao.permitido"));

        if (entidade.getArea() != null && entidade.getArea().length() > 40)
			throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro.tamanho.campo.area.nao.permitido"));

        if (entidade.getCurso() != null && entidade.getCurso().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro.tamanho.campo.curso.nao.permitido"));

        if (entidade.getAluno() != null && entidade.getAluno().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro.tamanho.campo.aluno.nao.permitido"));

        if (entidade.getTipo() != null && entidade.getTipo().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro.tamanho.campo.tipo.nao.permitido"));

        if (entidade.getCompareceu() != null && entidade.getCompareceu().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro.tamanho.campo.compareceu.nao.permitido"));

        if (entidade.getConceito() != null && entidade.getConceito().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro.tamanho.campo.conceito.nao.permitido"));

        if (entidade.getDispensado() != null && entidade.getDispensado().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro.tamanho.campo.dispensado.nao.permitido"));

        // Only a value that Validacoes.ehNullOuVazio does not treat as empty is checked.
        BigDecimal number = entidade.getPercentual();
        if (!Validacoes.ehNullOuVazio(number)) {
            // BigDecimal is immutable, so the rounding only affects this local copy; the entity
            // keeps its original percentual. For example, 123.45678 rounds HALF_UP to 123.4568,
            // which has precision 7 and passes, while 12345.6789 has precision 9 and throws.
            number = number.setScale(4, RoundingMode.HALF_UP);
            // Removing trailing zeros keeps the padding added by setScale from counting toward the
            // limit. For example, 12.5 becomes 12.5000 and then 12.5 again, with precision 3.
            number = number.stripTrailingZeros();
            if(number != null && number.precision() > 7)
					throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro.tamanho.campo.percentual.nao.permitido"));

      }

        // This is the last check, so a too-long situacao_enade is reported only when every earlier
        // field is within its limits.
        if (entidade.getSituacao_enade() != null && entidade.getSituacao_enade().length() > 40)
			throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro.tamanho.campo.situacao_enade.nao.permitido"));

    }

	/**
	 * An insert checks only the new entity and a delete only the old one. An update checks the new
	 * entity before the old one, so problems in the new values are reported first. Any other
	 * operation value is not validated here.
	 */
	@Override
	protected void validarCampos(Ly_matricula_provao entidadeVelha,
			Ly_matricula_provao entidadeNova, OperacaoDAO operacao) {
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
	 * A delete needs a non-null key that exists. An update checks the key of the new entity, so
	 * changing key fields to a combination not in the table is rejected, while a null key passes.
	 * An insert fails only when a non-null key is already present.
	 */
	@Override
	protected void validarPrimaryKey(Ly_matricula_provao entidadeVelha,
			Ly_matricula_provao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null
                    || !getRepositorio().existePK(entidadeVelha.getPK(),Ly_matricula_provao.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro.matriculaprovao.nao.cadastrado"));

		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null
                    && !getRepositorio().existePK(entidadeNova.getPK(),Ly_matricula_provao.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro.matriculaprovao.nao.cadastrado"));

               
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null
                    && getRepositorio().existePK(entidadeNova.getPK(),Ly_matricula_provao.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro.matriculaprovao.ja.cadastrado"));

               
        }
    }

	/**
	 * Checks that the aluno of the new entity exists in LY_ALUNO, only on insert or update. A null
	 * aluno skips the lookup, and a delete never reaches it.
	 */
	protected void validarForeignKeyFkLyMatriAlMatrprLyAluno(
			Ly_matricula_provao entidadeVelha, Ly_matricula_provao entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO
                || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getAluno() == null)
				return;
			// On update, an unchanged aluno needs no lookup
			if ((operacao == OperacaoDAO.ALTERACAO)) {
				// The comparison is case-sensitive, so changing only the letter case of aluno
				// still triggers the lookup. entidadeVelha must be non-null on update, or this
				// line throws NullPointerException.
				if (entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
					return;

                }
            }

            // DISTINCT 1 only tests whether a matching row exists; the named parameter :aluno is
            // filled from the params map.
            String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aluno", entidadeNova.getAluno());
            // The message key gets the operation name inserted. For example, an ALTERACAO produces
            // the "alteracao.nao.permitida" key defined in getErrorMessage.
            if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_matricula_provao.cadastro."
                        + operacao.toString().toLowerCase()
                        + ".nao.permitida.nao.existe.aluno.associado.a.matriculaprovao"));


            }
        }

	/**
	 * This table has a single foreign key, so the override just delegates to that one check; more
	 * foreign key checks would be chained here.
	 */
	@Override
	protected void validarForeignKey(Ly_matricula_provao entidadeVelha,
			Ly_matricula_provao entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyMatriAlMatrprLyAluno(entidadeVelha, entidadeNova,
				operacao);
    }

 
	/**
	 * Runs the optional pre-insert procedure and returns its error string, or null when the
	 * procedure does not exist. Only the statement is closed by try-with-resources; the connection
	 * from getRepositorio() is left open.
	 */
	@Override
	protected String executePrI(Ly_matricula_provao entidade) {
        if (!existeEP("a_APrI_LY_MATRICULA_PROVAO"))
            return null;

        Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_MATRICULA_PROVAO(?,?,?,?,?,?,?,?,?,?,?)}")) {

            // Slot 1 goes in as null and serves as the procedure's error output; slots 2 to 11
            // carry the ten columns in the order of getDefinicaoColunas.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getProva());
            stmt.setString(3, entidade.getArea());
            stmt.setString(4, entidade.getCurso());
            stmt.setString(5, entidade.getAluno());
            stmt.setString(6, entidade.getTipo());
            stmt.setString(7, entidade.getCompareceu());
            stmt.setString(8, entidade.getConceito());
            stmt.setString(9, entidade.getDispensado());
            stmt.setBigDecimal(10, entidade.getPercentual());
            stmt.setString(11, entidade.getSituacao_enade());
   
        	// Every slot is registered as output so the procedure can rewrite any column. CHAR is
        	// used for the one-character COMPARECEU and DISPENSADO columns, and DECIMAL for
        	// PERCENTUAL.
        	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.CHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.CHAR);
            stmt.registerOutParameter(10, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.execute();

            erro = stmt.getString(1);
            // Every field is overwritten with the procedure's output, including nulls, so the
            // entity carries whatever the procedure left in each slot.
            entidade.setProva(stmt.getString(2));
            entidade.setArea(stmt.getString(3));
            entidade.setCurso(stmt.getString(4));
            entidade.setAluno(stmt.getString(5));
            entidade.setTipo(stmt.getString(6));
            entidade.setCompareceu(stmt.getString(7));
            entidade.setConceito(stmt.getString(8));
            entidade.setDispensado(stmt.getString(9));
            entidade.setPercentual(stmt.getBigDecimal(10));
            entidade.setSituacao_enade(stmt.getString(11));

            // Returns the raw error string; this method does not interpret it, and an empty or
            // null result is passed on as is.
            return erro;
		} catch (SQLException e) {
			// Every SQLException, whatever its error code, is rethrown as
			// TechneApplicationException with the driver's message, so the SQL error code is lost
			// to the caller.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
            }
        }
    }

	/**
	 * Runs the optional post-insert procedure with the same eleven slots as executePrI. Only slot
	 * 1 is registered as output, so the entity is left unchanged and only the error string comes
	 * back.
	 */
	@Override
	protected String executePoI(Ly_matricula_provao entidade) {
        if (!existeEP("a_APoI_LY_MATRICULA_PROVAO"))
            return null;

        Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_MATRICULA_PROVAO(?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getProva());
            stmt.setString(3, entidade.getArea());
            stmt.setString(4, entidade.getCurso());
            stmt.setString(5, entidade.getAluno());
            stmt.setString(6, entidade.getTipo());
            stmt.setString(7, entidade.getCompareceu());
            stmt.setString(8, entidade.getConceito());
            stmt.setString(9, entidade.getDispensado());
            stmt.setBigDecimal(10, entidade.getPercentual());
            stmt.setString(11, entidade.getSituacao_enade());
                stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                stmt.execute();

                erro = stmt.getString(1);

                return erro;
        } catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
      }
    }
  }

	/**
	 * Runs the optional pre-update procedure. Note that the procedure receives the old values
	 * before the new ones, even though the method takes entidadeNova first.
	 */
	@Override
	protected String executePrU(Ly_matricula_provao entidadeNova, Ly_matricula_provao entidadeVelha) {
        if (!existeEP("a_APrU_LY_MATRICULA_PROVAO"))
            return null;

        Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_MATRICULA_PROVAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

                    // Slots 2 to 11 hold the old entity and slots 12 to 21 the new one, each group
                    // in column order; slot 1 is the error output.
                    stmt.setString(1, null);
                    stmt.setString(2, entidadeVelha.getProva());
                    stmt.setString(3, entidadeVelha.getArea());
                    stmt.setString(4, entidadeVelha.getCurso());
                    stmt.setString(5, entidadeVelha.getAluno());
                    stmt.setString(6, entidadeVelha.getTipo());
                    stmt.setString(7, entidadeVelha.getCompareceu());
                    stmt.setString(8, entidadeVelha.getConceito());
                    stmt.setString(9, entidadeVelha.getDispensado());
                    stmt.setBigDecimal(10, entidadeVelha.getPercentual());
                    stmt.setString(11, entidadeVelha.getSituacao_enade());
                    stmt.setString(12, entidadeNova.getProva());
                    stmt.setString(13, entidadeNova.getArea());
                    stmt.setString(14, entidadeNova.getCurso());
                    stmt.setString(15, entidadeNova.getAluno());
                    stmt.setString(16, entidadeNova.getTipo());
                    stmt.setString(17, entidadeNova.getCompareceu());
                    stmt.setString(18, entidadeNova.getConceito());
                    stmt.setString(19, entidadeNova.getDispensado());
                    stmt.setBigDecimal(20, entidadeNova.getPercentual());
                    stmt.setString(21, entidadeNova.getSituacao_enade());

                     // Only slot 1 and the new-value slots 12 to 21 are outputs, so the procedure
                     // can adjust the new row while the old values stay input only.
                     stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(17, java.sql.Types.CHAR);
                stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(19, java.sql.Types.CHAR);
                stmt.registerOutParameter(20, java.sql.Types.DECIMAL);
                stmt.registerOutParameter(21, java.sql.Types.VARCHAR);

                stmt.execute();

                erro = stmt.getString(1);
                // Copies slots 12 to 21 back into entidadeNova, replacing every field;
                // entidadeVelha is not modified.
                entidadeNova.setProva(stmt.getString(12));
                entidadeNova.setArea(stmt.getString(13));
                entidadeNova.setCurso(stmt.getString(14));
                entidadeNova.setAluno(stmt.getString(15));
                entidadeNova.setTipo(stmt.getString(16));
                entidadeNova.setCompareceu(stmt.getString(17));
                entidadeNova.setConceito(stmt.getString(18));
                entidadeNova.setDispensado(stmt.getString(19));
                entidadeNova.setPercentual(stmt.getBigDecimal(20));
                entidadeNova.setSituacao_enade(stmt.getString(21));

                return erro;
        } catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
      }
    }
  }

	/**
	 * Runs the optional post-update procedure with the same 21-slot layout as executePrU, old
	 * values first. It reads back only the error string and changes neither entity.
	 */
	@Override
	protected String executePoU(Ly_matricula_provao entidadeNova, Ly_matricula_provao entidadeVelha) {
        if (!existeEP("a_APoU_LY_MATRICULA_PROVAO"))
            return null;

        Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_MATRICULA_PROVAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
                    stmt.setString(1, null);
                    stmt.setString(2, entidadeVelha.getProva());
                    stmt.setString(3, entidadeVelha.getArea());
                    stmt.setString(4, entidadeVelha.getCurso());
                    stmt.setString(5, entidadeVelha.getAluno());
                    stmt.setString(6, entidadeVelha.getTipo());
                    stmt.setString(7, entidadeVelha.getCompareceu());
                    stmt.setString(8, entidadeVelha.getConceito());
                    stmt.setString(9, entidadeVelha.getDispensado());
                    stmt.setBigDecimal(10, entidadeVelha.getPercentual());
                    stmt.setString(11, entidadeVelha.getSituacao_enade());
                    stmt.setString(12, entidadeNova.getProva());
                    stmt.setString(13, entidadeNova.getArea());
                    stmt.setString(14, entidadeNova.getCurso());
                    stmt.setString(15, entidadeNova.getAluno());
                    stmt.setString(16, entidadeNova.getTipo());
                    stmt.setString(17, entidadeNova.getCompareceu());
                    stmt.setString(18, entidadeNova.getConceito());
                    stmt.setString(19, entidadeNova.getDispensado());
                    stmt.setBigDecimal(20, entidadeNova.getPercentual());
                    stmt.setString(21, entidadeNova.getSituacao_enade());
                    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                    stmt.execute();

                    erro = stmt.getString(1);

                return erro;
        } catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
     }
  }
 }

	/**
	 * Runs the optional pre-delete procedure on the row being removed, with the same slot layout
	 * and output handling as executePrI.
	 */
	@Override
	protected String executePrD(Ly_matricula_provao entidade) {
         if (!existeEP("a_APrD_LY_MATRICULA_PROVAO"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_MATRICULA_PROVAO(?,?,?,?,?,?,?,?,?,?,?)}")) {
                stmt.setString(1, null);
            stmt.setString(2, entidade.getProva());
            stmt.setString(3, entidade.getArea());
            stmt.setString(4, entidade.getCurso());
            stmt.setString(5, entidade.getAluno());
            stmt.setString(6, entidade.getTipo());
            stmt.setString(7, entidade.getCompareceu());
            stmt.setString(8, entidade.getConceito());
            stmt.setString(9, entidade.getDispensado());
            stmt.setBigDecimal(10, entidade.getPercentual());
            stmt.setString(11, entidade.getSituacao_enade());
   
                // All eleven slots are outputs, so the procedure can rewrite the row's values
                // before deletion.
                stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
				stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
				stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
				stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
				stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
				stmt.registerOutParameter(7, java.sql.Types.CHAR);
				stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
				stmt.registerOutParameter(9, java.sql.Types.CHAR);
				stmt.registerOutParameter(10, java.sql.Types.DECIMAL);
				stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
                stmt.execute();

                erro = stmt.getString(1);
                // The entity's fields are replaced by the procedure's outputs, so later steps see
                // the values the procedure returned rather than the ones passed in.
                entidade.setProva(stmt.getString(2));
                entidade.setArea(stmt.getString(3));
                entidade.setCurso(stmt.getString(4));
                entidade.setAluno(stmt.getString(5));
                entidade.setTipo(stmt.getString(6));
                entidade.setCompareceu(stmt.getString(7));
                entidade.setConceito(stmt.getString(8));
                entidade.setDispensado(stmt.getString(9));
                entidade.setPercentual(stmt.getBigDecimal(10));
                entidade.setSituacao_enade(stmt.getString(11));

                return erro;
        } catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
    }
  }
}

	/**
	 * Runs the optional post-delete procedure with the same eleven-slot binding as executePrD.
	 * Only the error string in slot 1 is read, and the entity is left unchanged.
	 */
	@Override	
	protected String executePoD(Ly_matricula_provao entidade) {
        if (!existeEP("a_APoD_LY_MATRICULA_PROVAO"))
            return null;

        Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_MATRICULA_PROVAO(?,?,?,?,?,?,?,?,?,?,?)}")) {
                stmt.setString(1, null);
            stmt.setString(2, entidade.getProva());
            stmt.setString(3, entidade.getArea());
            stmt.setString(4, entidade.getCurso());
            stmt.setString(5, entidade.getAluno());
            stmt.setString(6, entidade.getTipo());
            stmt.setString(7, entidade.getCompareceu());
            stmt.setString(8, entidade.getConceito());
            stmt.setString(9, entidade.getDispensado());
            stmt.setBigDecimal(10, entidade.getPercentual());
            stmt.setString(11, entidade.getSituacao_enade());
                    // Slot 1 is the only output; its value is the method's return, and a missing
                    // procedure yields null before any connection is used.
                    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                    stmt.execute();

                    erro = stmt.getString(1);

                return erro;
        } catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
      }
    }
  }
}
