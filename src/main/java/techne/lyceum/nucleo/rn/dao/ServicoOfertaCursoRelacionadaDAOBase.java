package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_oferta_curso_relacionada;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO leaves abstract; the methods here
 * cover only this table's columns and keys.
 */
public abstract class ServicoOfertaCursoRelacionadaDAOBase extends ServicoDAO<Ly_oferta_curso_relacionada> {

	/**
	 * Same table name that the stored procedure names below are built around.
	 */
	public String getTabela () {
		return "LY_OFERTA_CURSO_RELACIONADA";
	}

    /**
     * Both columns are declared T_NUMERO with size 10, the same limit validarTamanhoCampos
     * enforces on the string form of each value.
     */
    public List<DataMap> getDefinicaoColunas () {
		List<DataMap> listaColunas = new ArrayList<DataMap> ();

		DataMap oferta_de_curso = new DataMap();
			oferta_de_curso.put("nomeColuna","OFERTA_DE_CURSO");
			oferta_de_curso.put("tipoColuna", "T_NUMERO");
			oferta_de_curso.put("tamanhoColuna", 10);
			listaColunas.add(oferta_de_curso);
		DataMap oferta_de_curso_relacionada = new DataMap();
			oferta_de_curso_relacionada.put("nomeColuna","OFERTA_DE_CURSO_RELACIONADA");
			oferta_de_curso_relacionada.put("tipoColuna", "T_NUMERO");
			oferta_de_curso_relacionada.put("tamanhoColuna", 10);
			listaColunas.add(oferta_de_curso_relacionada);
		return listaColunas;
	}

	/**
	 * Resolves a message key in two steps: MensagemLyceum's text if it has one for the key,
	 * otherwise the hard-coded Portuguese default in the matching branch. Keys with no branch come
	 * back unchanged.
	 */
	public String getErrorMessage(String chave) {

 		if(chave.equals("lyceum.ly_oferta_curso_relacionada.cadastro.campo.oferta_de_curso.nao.informado")) {
 			// A lookup result equal to the key itself counts as "no text registered", so the
 			// built-in default below is used instead.
 			if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
                return "Campo oferta_de_curso não informado.";
 		} 
 		else if(chave.equals("lyceum.ly_oferta_curso_relacionada.cadastro.tamanho.campo.oferta_de_curso.nao.permitido")) {
 			if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
                return "Tamanho do campo oferta_de_curso não permitido.";
 		} 
 		else if(chave.equals("lyceum.ly_oferta_curso_relacionada.cadastro.campo.oferta_de_curso_relacionada.nao.informado")) {
 			if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
                return "Campo oferta_de_curso_relacionada não informado.";
 		} 
 		else if(chave.equals("lyceum.ly_oferta_curso_relacionada.cadastro.tamanho.campo.oferta_de_curso_relacionada.nao.permitido")) {
 			if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
                return "Tamanho do campo oferta_de_curso_relacionada não permitido.";
 		} 
 		else if(chave.equals("lyceum.ly_oferta_curso_relacionada.cadastro.ofertacursorelacionada.nao.cadastrado")) {
 			if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
                return "OfertaCursoRelacionada não cadastrado.";
 		} 
 		else if(chave.equals("lyceum.ly_oferta_curso_relacionada.cadastro.ofertacursorelacionada.ja.cadastrado")) {
 			if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
                return "OfertaCursoRelacionada já cadastrado.";
 		} 
 		else if(chave.equals("lyceum.ly_oferta_curso_relacionada.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.ofertacursorelacionada")) {
 			if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
                return "Inserção não permitida: não existe OfertaCurso associado a OfertaCursoRelacionada.";
 		} 
 		else if(chave.equals("lyceum.ly_oferta_curso_relacionada.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.ofertacursorelacionada")) {
 			if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
                return "Alteração não permitida: não existe OfertaCurso associado a OfertaCursoRelacionada.";
 		} 
 		else if(chave.equals("lyceum.ly_oferta_curso_relacionada.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.ofertacursorelacionada")) {
 			if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
                return "Inserção não permitida: não existe OfertaCurso associado a OfertaCursoRelacionada.";
 		} 
 		else if(chave.equals("lyceum.ly_oferta_curso_relacionada.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.ofertacursorelacionada")) {
 			if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
                return "Alteração não permitida: não existe OfertaCurso associado a OfertaCursoRelacionada.";
 		} 
 		else {
 			// An unmatched key is returned as the message, so a LyceumException still carries
 			// something readable.
 			return chave;
 		}
	}

 	/********************************************************************************************************************************************************************
	 * Validações de campos não nulos.
	 ********************************************************************************************************************************************************************/	
	protected void validarNull(Ly_oferta_curso_relacionada entidade, boolean validaIdentity) {
		// Checks the first key before the second, so when both are missing only the
		// oferta_de_curso message is reported. Emptiness is judged by Validacoes.ehNullOuVazio.
		if(Validacoes.ehNullOuVazio(entidade.getOferta_de_curso()))
 		{
 			throw new LyceumException (getErrorMessage("lyceum.ly_oferta_curso_relacionada.cadastro.campo.oferta_de_curso.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getOferta_de_curso_relacionada()))
 		{
 			throw new LyceumException (getErrorMessage("lyceum.ly_oferta_curso_relacionada.cadastro.campo.oferta_de_curso_relacionada.nao.informado"));
		}
	}

 	/******************************************************************************
	 * Validações de tamanho máximo permitido para cada campo
	 ******************************************************************************/	
	protected void validarTamanhoCampos (Ly_oferta_curso_relacionada entidade) {
 		// Measures the decimal string, sign included. For example, 12345678901 has 11 characters
 		// and fails, while -123456789 has exactly 10 and passes. Null is skipped here because
 		// validarNull covers it.
 		if(entidade.getOferta_de_curso() != null && entidade.getOferta_de_curso().toString().length() > 10) {
 			throw new LyceumException (getErrorMessage("lyceum.ly_oferta_curso_relacionada.cadastro.tamanho.campo.oferta_de_curso.nao.permitido"));
		}
 		if(entidade.getOferta_de_curso_relacionada() != null && entidade.getOferta_de_curso_relacionada().toString().length() > 10) {
 			throw new LyceumException (getErrorMessage("lyceum.ly_oferta_curso_relacionada.cadastro.tamanho.campo.oferta_de_curso_relacionada.nao.permitido"));
		}
	}

	// Validações de obrigatoriedade de campos de acordo com a operação.
	@Override
	protected void validarCampos (Ly_oferta_curso_relacionada entidadeVelha, Ly_oferta_curso_relacionada entidadeNova, OperacaoDAO operacao) {
 		// Insertion checks only the new entity and removal only the old one. Alteration checks the
 		// new entity first, then the old one, so a bad new value is reported before a bad old one.
 		// Any other operation value passes with no check.
 		if(operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} 
 		else if(operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} 
 		else if(operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/********************************************************************************************************************************************************************
	 * Validações de chave primária. Se já existe um registro no banco com os mesmos valores das colunas que compõem a primaryKey.
	 ********************************************************************************************************************************************************************/	
	@Override
	protected void validarPrimaryKey(Ly_oferta_curso_relacionada entidadeVelha, Ly_oferta_curso_relacionada entidadeNova, OperacaoDAO operacao) {

		if(operacao == OperacaoDAO.REMOCAO) 
		{
			// For removal a null primary key is treated like a missing row, so deleting an entity
			// without a key fails with "não cadastrado".
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_oferta_curso_relacionada.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_curso_relacionada.cadastro.ofertacursorelacionada.nao.cadastrado"));
			}
		}
		else if(operacao == OperacaoDAO.ALTERACAO) 
		{
			// For alteration the existence check runs only when the new entity has a key; a null
			// key passes here.
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_oferta_curso_relacionada.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_curso_relacionada.cadastro.ofertacursorelacionada.nao.cadastrado"));
			}
		}
		else if(operacao == OperacaoDAO.INSERCAO) 
		{
			// For insertion an existing key is a duplicate and is rejected; a null key is not
			// checked against the repository.
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_oferta_curso_relacionada.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_curso_relacionada.cadastro.ofertacursorelacionada.ja.cadastrado"));
			}
		}
	}

	/**********************************************************************************
	 * Validações referente a Chave Estrangeira fkOfertaCurso
	 **********************************************************************************/
	protected void validarForeignKeyFkOfertaCurso (Ly_oferta_curso_relacionada entidadeVelha, Ly_oferta_curso_relacionada entidadeNova, OperacaoDAO operacao) {

		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) 
		{
			// A null key skips the lookup; whether that is allowed is left to validarNull, which
			// validarCampos runs.
			if (entidadeNova.getOferta_de_curso() == null)
			{
				return;
			}

			// On alteration an unchanged oferta_de_curso is not looked up again, which avoids a
			// query for a value that was already accepted. Equality here is the value's equals, so
			// entidadeVelha must be non-null for this comparison.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOferta_de_curso().equals(entidadeVelha.getOferta_de_curso()))
			{
				return;
			}
			// The query only needs to return some row; existeRegistroSql receives it with the
			// named parameter filled from params.
			String query =  " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO WHERE "
							+" LY_OFERTA_CURSO.OFERTA_DE_CURSO = :oferta_de_curso ";
			Map<String, Object> params = new HashMap<String, Object> ();
 			params.put("oferta_de_curso", entidadeNova.getOferta_de_curso());

			if(!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The message key is built from operacao.toString() in lower case. It matches the
				// insercao/alteracao keys in getErrorMessage only when that text is INSERCAO or
				// ALTERACAO. Otherwise getErrorMessage returns the raw built key.
				throw new LyceumException (getErrorMessage("lyceum.ly_oferta_curso_relacionada.cadastro." + operacao.toString().toLowerCase() +".nao.permitida.nao.existe.ofertacurso.associado.a.ofertacursorelacionada"));
			}
		}
	}

	/**********************************************************************************
	 * Validações referente a Chave Estrangeira fkOfertaCursoRelacionada
	 **********************************************************************************/
	protected void validarForeignKeyFkOfertaCursoRelacionada (Ly_oferta_curso_relacionada entidadeVelha, Ly_oferta_curso_relacionada entidadeNova, OperacaoDAO operacao) {

		// Same rule as validarForeignKeyFkOfertaCurso, applied to the second key.
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) 
		{
			if (entidadeNova.getOferta_de_curso_relacionada() == null)
			{
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOferta_de_curso_relacionada().equals(entidadeVelha.getOferta_de_curso_relacionada()))
			{
				return;
			}
			// The related offer is looked up in the same LY_OFERTA_CURSO table and column, so both
			// keys of a row must be existing course offers.
			String query =  " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO WHERE "
							+" LY_OFERTA_CURSO.OFERTA_DE_CURSO = :oferta_de_curso_relacionada ";
			Map<String, Object> params = new HashMap<String, Object> ();
 			params.put("oferta_de_curso_relacionada", entidadeNova.getOferta_de_curso_relacionada());

			if(!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException (getErrorMessage("lyceum.ly_oferta_curso_relacionada.cadastro." + operacao.toString().toLowerCase() +".nao.permitida.nao.existe.ofertacurso.associado.a.ofertacursorelacionada"));
			}
		}
	}

	/*****************************************
	 * Chama todas as validações referentes a Chaves Estrangeiras
     *****************************************/
	@Override
	protected void validarForeignKey (Ly_oferta_curso_relacionada entidadeVelha, Ly_oferta_curso_relacionada entidadeNova, OperacaoDAO operacao) {
 		// Runs the oferta_de_curso check first, so when both keys are missing from LY_OFERTA_CURSO
 		// the first one's message wins.
 		validarForeignKeyFkOfertaCurso(entidadeVelha, entidadeNova, operacao);
 		validarForeignKeyFkOfertaCursoRelacionada(entidadeVelha, entidadeNova, operacao);
 	}

	/*****************************************
	 * Stored Procedures pré e pós operação.
     *****************************************/
    @Override
    protected String executePrI(Ly_oferta_curso_relacionada entidade) {
        // When existeEP reports that the pre-insert procedure is absent, null is returned and no
        // connection is used.
        if(!existeEP("a_APrI_LY_OFERTA_CURSO_RELACIONADA")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Parameter 1 is the error text the procedure sends back. Parameters 2 and 3 carry the two
        // keys in and, being also registered as outputs, receive the procedure's values back.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OFERTA_CURSO_RELACIONADA(?,?,?)}")) {
            stmt.setString(1, null);
            // Keys are sent as BigDecimal to match the NUMERIC output type, and a null key is sent
            // as SQL NULL.
            stmt.setBigDecimal(2, entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso()) : null);
            stmt.setBigDecimal(3, entidade.getOferta_de_curso_relacionada() != null ? new BigDecimal(entidade.getOferta_de_curso_relacionada()) : null);

            // Output registration comes after the input values are set, making 2 and 3 in/out
            // parameters rather than pure outputs.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);

            stmt.execute();

            erro = stmt.getString(1);
            // The procedure's returned keys overwrite the entity before the insert continues.
            // Because getLong gives 0 for SQL NULL, a NULL from the procedure becomes 0 here.
            entidade.setOferta_de_curso(stmt.getLong(2));
            entidade.setOferta_de_curso_relacionada(stmt.getLong(3));


        } catch (SQLException e) {
            // Any SQLException, whatever its vendor error code, is rethrown as
            // TechneApplicationException with the driver's message. The statement is closed by the
            // try-with-resources either way.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
        // Error text from parameter 1, possibly null when the procedure leaves it unset.
        // Interpreting it is left to the caller in ServicoDAO.
        return erro;
    }

    @Override
    protected String executePoI(Ly_oferta_curso_relacionada entidade) {
        // The post-insert procedure gets the same three parameters, but only the error text is
        // read back, so the entity's keys are not changed after the insert.
        if(!existeEP("a_APoI_LY_OFERTA_CURSO_RELACIONADA")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OFERTA_CURSO_RELACIONADA(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso()) : null);
            stmt.setBigDecimal(3, entidade.getOferta_de_curso_relacionada() != null ? new BigDecimal(entidade.getOferta_de_curso_relacionada()) : null);

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);


        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    @Override
    protected String executePrU(Ly_oferta_curso_relacionada entidadeNova, Ly_oferta_curso_relacionada entidadeVelha) {
        if(!existeEP("a_APrU_LY_OFERTA_CURSO_RELACIONADA")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Five parameters: the error text, then the old entity's two keys as plain inputs, then
        // the new entity's two keys, which are also outputs. Note the method takes the new entity
        // first but binds the old one first.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OFERTA_CURSO_RELACIONADA(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getOferta_de_curso() != null ? new BigDecimal(entidadeVelha.getOferta_de_curso()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getOferta_de_curso_relacionada() != null ? new BigDecimal(entidadeVelha.getOferta_de_curso_relacionada()) : null);
            stmt.setBigDecimal(4, entidadeNova.getOferta_de_curso() != null ? new BigDecimal(entidadeNova.getOferta_de_curso()) : null);
            stmt.setBigDecimal(5, entidadeNova.getOferta_de_curso_relacionada() != null ? new BigDecimal(entidadeNova.getOferta_de_curso_relacionada()) : null);

            stmt.registerOutParameter(1, Types.VARCHAR);
            // Only positions 4 and 5 are registered as outputs, so the procedure can change the
            // new keys but not the old ones.
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.NUMERIC);

            stmt.execute();

            erro = stmt.getString(1);
            // As in executePrI, the returned keys replace the new entity's values, and a SQL NULL
            // becomes 0.
            entidadeNova.setOferta_de_curso(stmt.getLong(4));
            entidadeNova.setOferta_de_curso_relacionada(stmt.getLong(5));


        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    @Override
    protected String executePoU(Ly_oferta_curso_relacionada entidadeNova, Ly_oferta_curso_relacionada entidadeVelha) {
        // The post-update procedure runs only when existeEP finds it; otherwise null is returned.
        if(!existeEP("a_APoU_LY_OFERTA_CURSO_RELACIONADA")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Same five-parameter layout as the pre-update call, but only the error text is read back,
        // so neither entity is modified.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OFERTA_CURSO_RELACIONADA(?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getOferta_de_curso() != null ? new BigDecimal(entidadeVelha.getOferta_de_curso()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getOferta_de_curso_relacionada() != null ? new BigDecimal(entidadeVelha.getOferta_de_curso_relacionada()) : null);
            stmt.setBigDecimal(4, entidadeNova.getOferta_de_curso() != null ? new BigDecimal(entidadeNova.getOferta_de_curso()) : null);
            stmt.setBigDecimal(5, entidadeNova.getOferta_de_curso_relacionada() != null ? new BigDecimal(entidadeNova.getOferta_de_curso_relacionada()) : null);

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);


        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    @Override
    protected String executePrD(Ly_oferta_curso_relacionada entidade) {
        // The pre-delete procedure runs only when existeEP finds it; the parameter layout matches
        // executePrI.
        if(!existeEP("a_APrD_LY_OFERTA_CURSO_RELACIONADA")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Parameters 2 and 3 carry the keys of the row being deleted and are also outputs.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OFERTA_CURSO_RELACIONADA(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso()) : null);
            stmt.setBigDecimal(3, entidade.getOferta_de_curso_relacionada() != null ? new BigDecimal(entidade.getOferta_de_curso_relacionada()) : null);

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);

            stmt.execute();

            erro = stmt.getString(1);
            // The procedure's returned keys are written back into the entity before the delete
            // proceeds, with SQL NULL becoming 0.
            entidade.setOferta_de_curso(stmt.getLong(2));
            entidade.setOferta_de_curso_relacionada(stmt.getLong(3));


        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    @Override
    protected String executePoD(Ly_oferta_curso_relacionada entidade) {
        // The post-delete procedure runs only when existeEP finds it, and returns null when
        // absent.
        if(!existeEP("a_APoD_LY_OFERTA_CURSO_RELACIONADA")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Sends the deleted row's keys as inputs only; the error text in parameter 1 is the single
        // value returned.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OFERTA_CURSO_RELACIONADA(?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso()) : null);
            stmt.setBigDecimal(3, entidade.getOferta_de_curso_relacionada() != null ? new BigDecimal(entidade.getOferta_de_curso_relacionada()) : null);

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);


        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
        // Error text of the post-delete procedure, or null if the procedure set none.
        return erro;
    }
}
