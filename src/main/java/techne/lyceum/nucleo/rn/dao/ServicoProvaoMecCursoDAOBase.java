package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_provao_mec_curso;

/**
 * Servi&ccedil;o para a tabela LY_PROVAO_MEC_CURSO.
 *
 */
public abstract class ServicoProvaoMecCursoDAOBase extends ServicoDAO<Ly_provao_mec_curso>{

    /**
     * Nome da tabela.
     */
    public String getTabela() {
        return "ly_provao_mec_curso";
    }

    /**
     * Retorna uma lista de definições de colunas da tabela.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // Column order is PROVA, AREA, CURSO, the same order the procedures take these fields as
        // parameters 2 to 4.
        DataMap prova = new DataMap();
        prova.put("nomeColuna", "PROVA");
        prova.put("tipoColuna", "T_CODIGO");
        prova.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(prova);

        DataMap area = new DataMap();
        area.put("nomeColuna", "AREA");
        area.put("tipoColuna", "varchar");
        area.put("tamanhoColuna", Integer.valueOf(40));
        listaColunas.add(area);

        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(curso);

        return listaColunas;
    }

    /**
     *
     * @param chave - a descrição da chave da mensagem a ser obtida
     * @return a mensagem associada à chave
     */
    public String getErrorMessage(String chave) {
		//verifica qual a chave informada
		if (chave.equals("lyceum.ly_provao_mec_curso.cadastro.campo.prova.nao.informado")) {
			// A lookup that returns the key unchanged counts as "no configured text", so the
			// built-in default below is used. chave must not be null, because every branch calls
			// chave.equals first.
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {//retorna a mensagem padr\u00e3o
				return "Campo prova n\u00e3o informado.";
			}
		}

		//verifica qual a chave informada
		if (chave.equals("lyceum.ly_provao_mec_curso.cadastro.tamanho.campo.prova.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {//retorna a mensagem padr\u00e3o
				return "Tamanho do campo prova n\u00e3o permitido.";
			}
		}

		//verifica qual a chave informada
		if (chave.equals("lyceum.ly_provao_mec_curso.cadastro.campo.area.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {//retorna a mensagem padr\u00e3o
				return "Campo area n\u00e3o informado.";
			}
		}

		//verifica qual a chave informada
		if (chave.equals("lyceum.ly_provao_mec_curso.cadastro.tamanho.campo.area.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {//retorna a mensagem padr\u00e3o
				return "Tamanho do campo area n\u00e3o permitido.";
			}
		}

		//verifica qual a chave informada
		if (chave.equals("lyceum.ly_provao_mec_curso.cadastro.campo.curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {//retorna a mensagem padr\u00e3o
				return "Campo curso n\u00e3o informado.";
			}
		}

		//verifica qual a chave informada
		if (chave.equals("lyceum.ly_provao_mec_curso.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {//retorna a mensagem padr\u00e3o
				return "Tamanho do campo curso n\u00e3o permitido.";
			}
		}

		//verifica qual a chave informada
		if (chave.equals("lyceum.ly_provao_mec_curso.cadastro.provaomeccurso.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {//retorna a mensagem padr\u00e3o
				return "ProvaoMecCurso n\u00e3o cadastrado.";
			}
		}

		//verifica qual a chave informada
		if (chave.equals("lyceum.ly_provao_mec_curso.cadastro.provaomeccurso.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {//retorna a mensagem padr\u00e3o
				return "ProvaoMecCurso j\u00e1 cadastrado.";
			}
		}

		//verifica qual a chave informada
		if (chave.equals("lyceum.ly_provao_mec_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.provaomeccurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {//retorna a mensagem padr\u00e3o
				return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Curso associado a ProvaoMecCurso.";
			}
		}

		//verifica qual a chave informada
		if (chave.equals("lyceum.ly_provao_mec_curso.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.provaomeccurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {//retorna a mensagem padr\u00e3o
				return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Curso associado a ProvaoMecCurso.";
			}
		}

		//verifica qual a chave informada
		if (chave.equals("lyceum.ly_provao_mec_curso.cadastro.insercao.nao.permitida.nao.existe.provaomec.associado.a.provaomeccurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {//retorna a mensagem padr\u00e3o
				return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe ProvaoMec associado a ProvaoMecCurso.";
			}
		}

		//verifica qual a chave informada
		if (chave.equals("lyceum.ly_provao_mec_curso.cadastro.alteracao.nao.permitida.nao.existe.provaomec.associado.a.provaomeccurso")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {//retorna a mensagem padr\u00e3o
				return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe ProvaoMec associado a ProvaoMecCurso.";
			}
		}

		//retorna a chave caso ela n\u00e3o seja conhecida
		return chave;
    }

    /**
     * Valida se os dados obrigat\u00f3rios para esta tabela foram devidamente preenchidos.
     * @param entidade O objeto a ser validado.
     */
    protected void validarNull(Ly_provao_mec_curso entidade, boolean validaIdentity) {
        if(Validacoes.ehNullOuVazio(entidade.getProva())){
            throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec_curso.cadastro.campo.prova.nao.informado"));
        }

        if(Validacoes.ehNullOuVazio(entidade.getArea())){
            throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec_curso.cadastro.campo.area.nao.informado"));
        }

        if(Validacoes.ehNullOuVazio(entidade.getCurso())){
            throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec_curso.cadastro.campo.curso.nao.informado"));
        }

    }

    /**
     * Verifica se o tamanho dos campos est&atilde;o de acordo com o tamanho real dos campos.
     * @param entidade O objeto a ser validado.
     */
    protected void validarTamanhoCampos(Ly_provao_mec_curso entidade) {
        // These limits must stay equal to tamanhoColuna in getDefinicaoColunas. For example, a
        // 21-character prova fails here while 20 passes. Null values are skipped because
        // validarNull covers them.
        if(entidade.getProva() != null && entidade.getProva().length() > 20 ){
            throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec_curso.cadastro.tamanho.campo.prova.nao.permitido"));
        }

        if(entidade.getArea() != null && entidade.getArea().length() > 40 ){
            throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec_curso.cadastro.tamanho.campo.area.nao.permitido"));
        }

        if(entidade.getCurso() != null && entidade.getCurso().length() > 20 ){
            throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec_curso.cadastro.tamanho.campo.curso.nao.permitido"));
        }

    }

    /**
     * Valida se os dados informados est&atilde;o de acordo com as restri\u00e7\u00f5es existente na tabela no banco de dados.
     * @param entidadeVelha A entidade a ter os campos comparados (retirada do banco de dados).
     * @param entidadeNova A entidade a ter os campos comparados (enviada pelo usu\u00e1rio).
     * @param operacao A opera&ccedil;&atilde;o efetuada na tabela.
     */
    @Override
    protected void validarCampos(Ly_provao_mec_curso entidadeVelha, Ly_provao_mec_curso entidadeNova, OperacaoDAO operacao) {
        // REMOCAO validates only the stored row, and ALTERACAO validates both rows. Any other
        // operation passes without checks.
        if (operacao == OperacaoDAO.INSERCAO) {
            // Null checks run before size checks, so a missing field reports "nao informado"
            // rather than a size error.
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
     * Valida se a entidade a ser alterada/removida est&aacute; cadastrada previamente no banco de dados.
     * @param entidadeVelha A entidade a ter os campos comparados (retirada do banco de dados).
     * @param entidadeNova A entidade a ter os campos comparados (enviada pelo usu\u00e1rio).
     * @param operacao A opera&ccedil;&atilde;o efetuada na tabela.
     */
    @Override
    protected void validarPrimaryKey(Ly_provao_mec_curso entidadeVelha, Ly_provao_mec_curso entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // A removal needs a non-null key that exists in the table. A null key is rejected as
            // "nao cadastrado".
            if(entidadeVelha.getPK() == null ||
                     !getRepositorio().existePK(entidadeVelha.getPK(), Ly_provao_mec_curso.class)){
                 throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec_curso.cadastro.provaomeccurso.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For an update, a null key skips the existence lookup.
            if(entidadeNova.getPK() != null &&
                    !getRepositorio().existePK(entidadeNova.getPK(), Ly_provao_mec_curso.class)){
                    throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec_curso.cadastro.provaomeccurso.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO){
            // For an insert, a null key skips the duplicate check. Only an existing key raises "ja
            // cadastrado".
            if (entidadeNova.getPK() != null &&
                getRepositorio().existePK(entidadeNova.getPK(), Ly_provao_mec_curso.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec_curso.cadastro.provaomeccurso.ja.cadastrado"));
            }
        }
    }

    /**
     * Valida restri\u00e7\u00f5es associadas com a coluna curso.
     */
    protected void validarForeignKeyFkLyProvaoCursoLyCurso(Ly_provao_mec_curso entidadeVelha, Ly_provao_mec_curso entidadeNova, OperacaoDAO operacao) {
		// Removals never check this foreign key.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// condi\u00e7\u00f5es que n\u00e3o invalidam
			// foreign key caso seja nulo
			if (entidadeNova.getCurso() == null) {
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getCurso().equals(
							entidadeVelha.getCurso())) {
				return;
			}

			// verifica se o registro associado baseado no PK existe no banco de
			// dados
			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			
			boolean result = getRepositorio().existeRegistroSql(query.toString(), params);

			// registro n\u00e3o existe, ent\u00e3o n\u00e3o satisfaz a foreign key
			if (result == false) {
				// The key is built from the operation's text in lower case. It matches the
				// insercao/alteracao keys in getErrorMessage only when that text is the constant's
				// name, e.g. INSERCAO gives
				// "lyceum.ly_provao_mec_curso.cadastro.insercao.nao.permitida...". Any other text
				// falls through and the raw key is returned as the message.
				throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec_curso.cadastro."
						+ operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.curso.associado.a.provaomeccurso"));
			}
		}
	}

    /**
     * Valida restri\u00e7\u00f5es associadas com a coluna prova area.
     */
    protected void validarForeignKeyFkLyProvaoCursoLyProvMec(Ly_provao_mec_curso entidadeVelha, Ly_provao_mec_curso entidadeNova, OperacaoDAO operacao) {
		// Prova and area form one composite reference. If either is null, the whole check is
		// skipped.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// condi\u00e7\u00f5es que n\u00e3o invalidam
			// foreign key caso seja nulo
			if (entidadeNova.getProva() == null ||
					entidadeNova.getArea() == null) {
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getProva().equals(
							entidadeVelha.getProva()) &&
					entidadeNova.getArea().equals(
										entidadeVelha.getArea())) {
				return;
			}

			// verifica se o registro associado baseado no PK existe no banco de
			// dados
			String query = " SELECT DISTINCT 1 FROM ly_provao_mec WHERE  ly_provao_mec.PROVA = :prova  AND  ly_provao_mec.AREA = :area ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("prova", entidadeNova.getProva());
			params.put("area", entidadeNova.getArea());
			
			boolean result = getRepositorio().existeRegistroSql(query.toString(), params);

			// registro n\u00e3o existe, ent\u00e3o n\u00e3o satisfaz a foreign key
			if (result == false) {
				// Same key construction as the curso check: the lower-cased operation text must be
				// "insercao" or "alteracao" to reach a known message.
				throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec_curso.cadastro."
						+ operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.provaomec.associado.a.provaomeccurso"));
			}
		}
	}

    /**
     * Valida restri\u00e7\u00f5es de foreign key, de acordo com a opera\u00e7\u00e3o efetuada.
     * @param entidadeVelha A entidade a ter os campos comparados (retirada do banco de dados).
     * @param entidadeNova A entidade a ter os campos comparados (enviada pelo usu\u00e1rio).
     * @param operacao A opera&ccedil;&atilde;o efetuada na tabela.
     */
    @Override
    protected void validarForeignKey(Ly_provao_mec_curso entidadeVelha, Ly_provao_mec_curso entidadeNova, OperacaoDAO operacao) {
              // The curso constraint is checked first. When both references fail, the curso
              // message is the one thrown.
              validarForeignKeyFkLyProvaoCursoLyCurso(entidadeVelha, entidadeNova, operacao);

              validarForeignKeyFkLyProvaoCursoLyProvMec(entidadeVelha, entidadeNova, operacao);

    }

	/**
	 * Executa a procedure associada a tabela antes da execu\u00e7\u00e3o de um INSERT
	 *
	 * @param entidade
	 *            A entidade que est\u00e1 prestes a ser inserida.
	 */
	@Override
	protected String executePrI(Ly_provao_mec_curso entidade) {

		// verifica se existe a procedure associada
		if(existeEP("a_APrI_ly_provao_mec_curso") == false) {
			// Returning null means no procedure is installed, and the caller gets no message to
			// act on.
			return null;
		} else {

			// obt\u00e9m a conexao
			Connection conn = getRepositorio().getConnection();
			String erro ="";
			// Any SQLException from preparing or running the call surfaces as a
			// TechneApplicationException carrying only the driver's message text.
			try (CallableStatement stmt = conn.prepareCall("{call a_APrI_ly_provao_mec_curso(?,?,?,?)}")) {
					// prepara a chamada da procedure

			        // Parameter 1 starts as null and is registered as output. It carries the
			        // procedure's error message back.
			        stmt.setString(1,null);
			        stmt.setString(2,entidade.getProva());
			        stmt.setString(3,entidade.getArea());
			        stmt.setString(4,entidade.getCurso());

					// Parameters 2 to 4 are in/out, so the procedure may rewrite prova, area and
					// curso before the insert.
					stmt.registerOutParameter(1,Types.VARCHAR);
					stmt.registerOutParameter(2,Types.VARCHAR);
					stmt.registerOutParameter(3,Types.VARCHAR);
					stmt.registerOutParameter(4,Types.VARCHAR);

					// executa a procedure
					stmt.execute();

					//retorna o valor da mensagem de erro
					erro=stmt.getString(1);

					// pega o valor da entidade alterado pela procedure
					entidade.setProva(stmt.getString(2));
					// The entity is overwritten with whatever the procedure returned, including
					// null, so the row inserted may differ from the one that was validated.
					entidade.setArea(stmt.getString(3));
					entidade.setCurso(stmt.getString(4));

            } catch (java.sql.SQLException e) {
					// trata exce\u00e7\u00f5es lan\u00e7adas por procedures
					if(e.getErrorCode() > 50000) {
						throw new TechneApplicationException(e.getMessage());
					} else {
						throw new TechneApplicationException(e.getMessage());
					}
            }
			// erro is null when the procedure leaves parameter 1 as SQL NULL, because getString
			// returns null in that case.
			return erro;
		}
	}

	/**
	 * Executa a procedure associada a tabela depois da execu\u00e7\u00e3o de um INSERT
	 *
	 * @param entidade
	 *            A entidade que acabou de ser inserida.
	 */
	@Override
	protected String executePoI(Ly_provao_mec_curso entidade) {

		// verifica se existe a procedure associada
		if(existeEP("a_APoI_ly_provao_mec_curso") == false) {
			// No procedure installed means a null return, as in the other hooks.
			return null;
		} else {

			// obt\u00e9m a conexao
			Connection conn = getRepositorio().getConnection();
			String erro ="";
			try (CallableStatement stmt = conn.prepareCall("{call a_APoI_ly_provao_mec_curso(?,?,?,?)}")) {
					// prepara a chamada da procedure

			        stmt.setString(1,null);
			        stmt.setString(2,entidade.getProva());
			        stmt.setString(3,entidade.getArea());
			        stmt.setString(4,entidade.getCurso());

					// Only the message parameter is output here. The inserted entity is never
					// changed by this hook.
					stmt.registerOutParameter(1,Types.VARCHAR);

					// executa a procedure
					stmt.execute();

					//retorna o valor da mensagem de erro
					erro=stmt.getString(1);

            } catch (java.sql.SQLException e) {
					// trata exce\u00e7\u00f5es lan\u00e7adas por procedures
					if(e.getErrorCode() > 50000) {
						throw new TechneApplicationException(e.getMessage());
					} else {
						throw new TechneApplicationException(e.getMessage());
					}
            }
			return erro;
		}
	}

	/**
	 * Executa a procedure associada a tabela antes da execu\u00e7\u00e3o de um UPDATE
	 *
	 * @param entidadeNova
	 *            A nova entidade que est\u00e1 prestes a ser atualizada.
	 * @param entidadeVelha
	 *            A entidade que est\u00e1 prestes a ser substitu\u00edda.
	 */
	@Override
	protected String executePrU(Ly_provao_mec_curso entidadeNova, Ly_provao_mec_curso entidadeVelha) {

		// verifica se existe a procedure associada
		if(existeEP("a_APrU_ly_provao_mec_curso") == false) {
			// No procedure installed means a null return and no change to entidadeNova.
			return null;
		} else {

			// obt\u00e9m a conexao
			Connection conn = getRepositorio().getConnection();
			String erro ="";
			try (CallableStatement stmt = conn.prepareCall("{call a_APrU_ly_provao_mec_curso(?,?,?,?,?,?,?)}")) {
					// prepara a chamada da procedure

			        // Parameters 2 to 4 carry the old values as input only. Parameters 5 to 7
			        // carry the new values and are also outputs.
			        stmt.setString(1,null);
			        stmt.setString(2,entidadeVelha.getProva());
			        stmt.setString(3,entidadeVelha.getArea());
			        stmt.setString(4,entidadeVelha.getCurso());
			        stmt.setString(5,entidadeNova.getProva());
			        stmt.setString(6,entidadeNova.getArea());
			        stmt.setString(7,entidadeNova.getCurso());

					stmt.registerOutParameter(1,Types.VARCHAR);
					stmt.registerOutParameter(5,Types.VARCHAR);
					stmt.registerOutParameter(6,Types.VARCHAR);
					stmt.registerOutParameter(7,Types.VARCHAR);

					// executa a procedure
					stmt.execute();

					//retorna o valor da mensagem de erro
					erro=stmt.getString(1);

					// pega o valor da entidade alterado pela procedure
					entidadeNova.setProva(stmt.getString(5));
					// Only entidadeNova takes the procedure's values. entidadeVelha is left as
					// read.
					entidadeNova.setArea(stmt.getString(6));
					entidadeNova.setCurso(stmt.getString(7));

            } catch (java.sql.SQLException e) {
					// trata exce\u00e7\u00f5es lan\u00e7adas por procedures
					if(e.getErrorCode() > 50000) {
						throw new TechneApplicationException(e.getMessage());
					} else {
						throw new TechneApplicationException(e.getMessage());
					}
            }
			return erro;
		}
	}

	/**
	 * Executa a procedure associada a tabela depois da execu\u00e7\u00e3o de um UPDATE
	 *
	 * @param entidadeNova
	 *            A nova entidade que acabou de ser atualizada.
	 * @param entidadeVelha
	 *            A entidade que acabou de ser substitu\u00edda.
	 */
	@Override
	protected String executePoU(Ly_provao_mec_curso entidadeNova, Ly_provao_mec_curso entidadeVelha) {

		// verifica se existe a procedure associada
		if(existeEP("a_APoU_ly_provao_mec_curso") == false) {
			// No procedure installed means a null return.
			return null;
		} else {

			// obt\u00e9m a conexao
			Connection conn = getRepositorio().getConnection();
			String erro ="";
			try (CallableStatement stmt = conn.prepareCall("{call a_APoU_ly_provao_mec_curso(?,?,?,?,?,?,?)}")) {
					// prepara a chamada da procedure

			        // Old values go in 2 to 4 and new values in 5 to 7, the same layout as the
			        // pre-update call, but only parameter 1 is read back.
			        stmt.setString(1,null);
			        stmt.setString(2,entidadeVelha.getProva());
			        stmt.setString(3,entidadeVelha.getArea());
			        stmt.setString(4,entidadeVelha.getCurso());
			        stmt.setString(5,entidadeNova.getProva());
			        stmt.setString(6,entidadeNova.getArea());
			        stmt.setString(7,entidadeNova.getCurso());

					stmt.registerOutParameter(1,Types.VARCHAR);

					// executa a procedure
					stmt.execute();

					//retorna o valor da mensagem de erro
					erro=stmt.getString(1);

            } catch (java.sql.SQLException e) {
					// trata exce\u00e7\u00f5es lan\u00e7adas por procedures
					if(e.getErrorCode() > 50000) {
						throw new TechneApplicationException(e.getMessage());
					} else {
						throw new TechneApplicationException(e.getMessage());
					}
            }
			return erro;
		}
	}

	/**
	 * Executa a procedure associada a tabela antes da execu\u00e7\u00e3o de um DELETE
	 *
	 * @param entidade
	 *            A entidade que est\u00e1 prestes a ser removida.
	 */
	@Override
	protected String executePrD(Ly_provao_mec_curso entidade) {

		// verifica se existe a procedure associada
		if(existeEP("a_APrD_ly_provao_mec_curso") == false) {
			// No procedure installed means a null return and the entity is not touched.
			return null;
		} else {

			// obt\u00e9m a conexao
			Connection conn = getRepositorio().getConnection();
			String erro ="";
			try (CallableStatement stmt = conn.prepareCall("{call a_APrD_ly_provao_mec_curso(?,?,?,?)}")) {
					// prepara a chamada da procedure

			        stmt.setString(1,null);
			        stmt.setString(2,entidade.getProva());
			        stmt.setString(3,entidade.getArea());
			        stmt.setString(4,entidade.getCurso());

					// As in the pre-insert hook, parameters 2 to 4 are in/out, so the procedure
					// can change which values the delete works on.
					stmt.registerOutParameter(1,Types.VARCHAR);
					stmt.registerOutParameter(2,Types.VARCHAR);
					stmt.registerOutParameter(3,Types.VARCHAR);
					stmt.registerOutParameter(4,Types.VARCHAR);

					// executa a procedure
					stmt.execute();

					//retorna o valor da mensagem de erro
					erro=stmt.getString(1);

					// pega o valor da entidade alterado pela procedure
					entidade.setProva(stmt.getString(2));
					// The entity takes the procedure's output values, null included, before the
					// removal continues.
					entidade.setArea(stmt.getString(3));
					entidade.setCurso(stmt.getString(4));

            } catch (java.sql.SQLException e) {
					// trata exce\u00e7\u00f5es lan\u00e7adas por procedures
					if(e.getErrorCode() > 50000) {
						throw new TechneApplicationException(e.getMessage());
					} else {
						throw new TechneApplicationException(e.getMessage());
					}
            }
			// The message from parameter 1 may be null, and the empty initial value is always
			// replaced once the call succeeds.
			return erro;
		}
	}

	/*
	 * Executa a procedure associada a tabela depois da execu\u00e7\u00e3o de um DELETE
	 *
	 * @param entidade A entidade que acabou de ser removida.
	 */
	@Override
	protected String executePoD(Ly_provao_mec_curso entidade) {

		// verifica se existe a procedure associada
		if(existeEP("a_APoD_ly_provao_mec_curso") == false) {
			// No procedure installed means a null return.
			return null;
		} else {

			// obt\u00e9m a conexao
			Connection conn = getRepositorio().getConnection();
			String erro ="";
			try (CallableStatement stmt = conn.prepareCall("{call a_APoD_ly_provao_mec_curso(?,?,?,?)}")) {
					// prepara a chamada da procedure

			        stmt.setString(1,null);
			        stmt.setString(2,entidade.getProva());
			        stmt.setString(3,entidade.getArea());
			        stmt.setString(4,entidade.getCurso());

					// Only parameter 1 is output, so the removed entity keeps its values after
					// this call.
					stmt.registerOutParameter(1,Types.VARCHAR);

					// executa a procedure
					stmt.execute();

					//retorna o valor da mensagem de erro
					erro=stmt.getString(1);

            } catch (java.sql.SQLException e) {
					// trata exce\u00e7\u00f5es lan\u00e7adas por procedures
					if(e.getErrorCode() > 50000) {
						throw new TechneApplicationException(e.getMessage());
					} else {
						throw new TechneApplicationException(e.getMessage());
					}
            }
			return erro;
		}
	}
}
