/*
 * Supplies the LY_CARGO-specific hooks for the generic ServicoDAO: column metadata, error-message
 * lookup, field and primary-key validation, reference checks on deletion, and calls to optional
 * stored procedures around insert, update and delete. Every validation failure is thrown as a
 * LyceumException whose text comes from getErrorMessage. That method prefers the MensagemLyceum
 * bundle and falls back to built-in Portuguese text. Each procedure hook first asks existeEP
 * whether its procedure is installed and returns null if it is not. Otherwise it passes the entity
 * fields through a JDBC CallableStatement and returns the procedure's error out parameter. The
 * "Pr" hooks also copy the procedure's rewritten fields back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_cargo;

/**
 * Abstract and typed on Ly_cargo, so every hook here receives or mutates Ly_cargo instances with a
 * single code field (cargo) and an optional descricao.
 */
public abstract class ServicoCargoDAOBase  extends ServicoDAO<Ly_cargo> {


    /**
     * The table name is a fixed literal; the same suffix LY_CARGO is hard-coded into every
     * stored-procedure name below, so renaming one means renaming all.
     */
    public String getTabela() {
        return "LY_CARGO";
    }


    /**
     * Each DataMap carries nomeColuna, tipoColuna and tamanhoColuna. The sizes 20 and 100 here are
     * the same limits enforced in validarTamanhoCampos, so the two places must change together.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap cargo = new DataMap();
        cargo.put("nomeColuna", "CARGO");
        cargo.put("tipoColuna", "T_CODIGO");
        cargo.put("tamanhoColuna", 20);
        listaColunas.add(cargo);

        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFALARGE");
        descricao.put("tamanhoColuna", 100);
        listaColunas.add(descricao);

        return listaColunas;
    }


    /**
     * Each known key maps to a bundle entry or a default text. The reference validators build
     * their keys from the lowercased operation string. Those keys only reach a default text here
     * if the segment comes out exactly as "remocao" or "alteracao".
     */
    public String getErrorMessage(String chave) {
		
        // **************************************************************
		// Se o arquivo de mensagens tiver a chave, usamos a mensagem dele.
		// Senão, usamos o texto padrão; chaves desconhecidas são devolvidas como estão.

		if (chave.equals("lyceum.ly_cargo.cadastro.campo.cargo.nao.informado")) {
			// A bundle result equal to the key itself is treated as "no entry". For example, with
			// no entry for the cargo.ja.cadastrado key, the method returns "Cargo já cadastrado.".
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo cargo não informado.";
			}
		} else if (chave.equals("lyceum.ly_cargo.cadastro.tamanho.campo.cargo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo cargo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_cargo.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo descricao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_cargo.cadastro.cargo.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Cargo não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_cargo.cadastro.cargo.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Cargo já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_cargo.cadastro.remocao.nao.permitida.existe.cargo.associado.a.docenteunidade")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe Cargo associado a DocenteUnidade.";
			}
		} else if (chave.equals("lyceum.ly_cargo.cadastro.alteracao.nao.permitida.existe.cargo.associado.a.docenteunidade")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe Cargo associado a DocenteUnidade.";
			}
		} else if (chave.equals("lyceum.ly_cargo.cadastro.remocao.nao.permitida.existe.cargo.associado.a.estagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe Cargo associado a EstagioEmpresa.";
			}
		} else if (chave.equals("lyceum.ly_cargo.cadastro.alteracao.nao.permitida.existe.cargo.associado.a.estagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe Cargo associado a EstagioEmpresa.";
			}
		} else if (chave.equals("lyceum.ly_cargo.cadastro.remocao.nao.permitida.existe.cargo.associado.a.histestagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe Cargo associado a HistestagioEmpresa.";
			}
		} else if (chave.equals("lyceum.ly_cargo.cadastro.alteracao.nao.permitida.existe.cargo.associado.a.histestagioempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe Cargo associado a HistestagioEmpresa.";
			}
		} else if (chave.equals("lyceum.ly_cargo.cadastro.remocao.nao.permitida.existe.cargo.associado.a.trabalho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe Cargo associado a Trabalho.";
			}
		} else if (chave.equals("lyceum.ly_cargo.cadastro.alteracao.nao.permitida.existe.cargo.associado.a.trabalho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe Cargo associado a Trabalho.";
			}
		} else {
    		// Unrecognised keys come back unchanged, so callers always get a non-null string to
    		// put in the exception.
    		return chave;
    	}

    }


    /**
     * Only the cargo code is mandatory. The validaIdentity argument does not influence this check,
     * so the same test runs for every operation.
     */
    protected void validarNull(Ly_cargo entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getCargo())) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cargo.cadastro.campo.cargo.nao.informado"));
        }
    }

	/**
	 * Lengths are counted in Java chars against the column sizes from getDefinicaoColunas. A
	 * 20-character cargo passes and a 21-character one throws. Null fields are skipped here; a
	 * missing cargo is caught by validarNull instead.
	 */
	protected void validarTamanhoCampos(Ly_cargo entidade) {

		if (entidade.getCargo() != null) {
			if (entidade.getCargo().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cargo.cadastro.tamanho.campo.cargo.nao.permitido"));
			}
		}

		if (entidade.getDescricao() != null) {
			if (entidade.getDescricao().length() > 100) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cargo.cadastro.tamanho.campo.descricao.nao.permitido"));
			}
		}

	}


    /**
     * For insertion only the new entity is checked, and for removal only the old one. For
     * alteration the new entity is checked before the old one, so a bad new value is reported
     * first. Any other operation value passes without checks.
     */
    @Override
    protected void validarCampos(Ly_cargo entidadeVelha, Ly_cargo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
			// Valida campos null (obrigatorios):
			validarNull(entidadeNova, false);

			// Valida tamanho dos campos que era varchar2
			validarTamanhoCampos(entidadeNova); // Valida size dos campos.

            
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Valida campos null (obrigatorios):
			validarNull(entidadeVelha, true);

			// Valida tamanho dos campos que era varchar2
			validarTamanhoCampos(entidadeVelha); // Valida size dos campos.
            
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Valida campos null (obrigatorios) na entidade nova:
			validarNull(entidadeNova, true);

			// Valida tamanho dos campos que era varchar2 na entidade  nova:
			validarTamanhoCampos(entidadeNova); // Valida size dos campos.

			// Valida campos null (obrigatorios) na entidade velha:
			validarNull(entidadeVelha, true);

			// Valida tamanho dos campos que era varchar2 na entidade velha:
			validarTamanhoCampos(entidadeVelha); // Valida size dos campos.

        }

    }

    /**
     * Each operation applies a different rule. Removal fails when the old PK is null or absent
     * from the table. Alteration fails only when a non-null new PK is absent, so a null PK passes.
     * Insertion fails only when a non-null new PK already exists.
     */
    @Override
    protected void validarPrimaryKey(Ly_cargo entidadeVelha, Ly_cargo entidadeNova, OperacaoDAO operacao) {
        // Neste metodo é validada apenas a chave primaria, consultando a base.

        if (operacao == OperacaoDAO.REMOCAO) {
            // na operacao REMOCAO a PK deverá ser validada em entidadeVelha:
            if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_cargo.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cargo.cadastro.cargo.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // na operacao ALTERACAO somente a entidadeNova deverá ser validada:
            if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_cargo.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cargo.cadastro.cargo.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // na operacao INSERCAO somente a entidadeNova deverá ser validada:
            if ((entidadeNova.getPK() != null)  && (getRepositorio().existePK(entidadeNova.getPK(), Ly_cargo.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cargo.cadastro.cargo.ja.cadastrado"));
            }
        }
    }


	/**
	 * Blocks removal of a cargo still referenced by LY_DOCENTE_UNIDADE.CARGO. SELECT DISTINCT 1 is
	 * only an existence probe, bound through the named parameter :cargo. Every other operation
	 * returns without querying.
	 */
	@SuppressWarnings("unchecked")
	protected void validarReferenceFkLyDocUnidLyCargo(Ly_cargo entidadeVelha, Ly_cargo entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// na operacao REMOCAO a FK dever ser validada usando entidadeVelha:
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_UNIDADE WHERE "
				+ " LY_DOCENTE_UNIDADE.CARGO = :cargo ";

			Map<String, Object> params = new HashMap<String, Object>();
			// The old entity is used because on removal it holds the row being deleted.
			params.put("cargo", entidadeVelha.getCargo());
		    
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is assembled at runtime from the operation name. For removal it yields
				// the "...remocao.nao.permitida...docenteunidade" key that getErrorMessage knows.
				throw new LyceumException(getErrorMessage("lyceum.ly_cargo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.cargo.associado.a.docenteunidade"));
			}
		}
	}


	/**
	 * Same existence check as the LY_DOCENTE_UNIDADE one, against LY_ESTAGIO_EMPRESA.CARGO, and
	 * again only for removal.
	 */
	@SuppressWarnings("unchecked")
	protected void validarReferenceFkLyEstEmprLyCargo(Ly_cargo entidadeVelha, Ly_cargo entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// na operacao REMOCAO a FK dever ser validada usando entidadeVelha:
			String query = " SELECT DISTINCT 1 FROM LY_ESTAGIO_EMPRESA WHERE "
				+ " LY_ESTAGIO_EMPRESA.CARGO = :cargo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("cargo", entidadeVelha.getCargo());
		    
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cargo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.cargo.associado.a.estagioempresa"));
			}
		}
	}


	/**
	 * Same removal-only existence check, against LY_HISTESTAGIO_EMPRESA.CARGO.
	 */
	@SuppressWarnings("unchecked")
	protected void validarReferenceFkLyHistestEmpLyCargo(Ly_cargo entidadeVelha, Ly_cargo entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// na operacao REMOCAO a FK dever ser validada usando entidadeVelha:
			String query = " SELECT DISTINCT 1 FROM LY_HISTESTAGIO_EMPRESA WHERE "
				+ " LY_HISTESTAGIO_EMPRESA.CARGO = :cargo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("cargo", entidadeVelha.getCargo());
		    
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cargo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.cargo.associado.a.histestagioempresa"));
			}
		}
	}


	/**
	 * Same removal-only existence check, against LY_TRABALHO.CARGO.
	 */
	@SuppressWarnings("unchecked")
	protected void validarReferenceFkLyTrabalhoLyCargo(Ly_cargo entidadeVelha, Ly_cargo entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// na operacao REMOCAO a FK dever ser validada usando entidadeVelha:
			String query = " SELECT DISTINCT 1 FROM LY_TRABALHO WHERE "
				+ " LY_TRABALHO.CARGO = :cargo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("cargo", entidadeVelha.getCargo());
		    
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cargo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.cargo.associado.a.trabalho"));
			}
		}
	}

    /**
     * The four checks run in a fixed order and the first match throws, so only the first blocking
     * table is reported. Because each check ignores non-removal operations, inserts and updates
     * always pass this stage.
     */
    @Override
    protected void validarReferencias(Ly_cargo entidadeVelha, Ly_cargo entidadeNova, OperacaoDAO operacao) {
    	
    	validarReferenceFkLyDocUnidLyCargo(entidadeVelha, entidadeNova, operacao);
    	validarReferenceFkLyEstEmprLyCargo(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyHistestEmpLyCargo(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyTrabalhoLyCargo(entidadeVelha, entidadeNova, operacao);

	}


    // *******************************************************************
    //  TRIGGERS E PROCEDURES ASSOCIADAS AO CONTROLLER
    // *******************************************************************

	@Override
	protected String executePrI(Ly_cargo entidade) {

		// Procedure: a_APrI_[NomeTabela]
		if (!existeEP("a_APrI_LY_CARGO")) {
			// If the pre-insert procedure is not installed, the hook does nothing and reports no
			// error text.
			return null;
		}

		// Only the statement is closed by the try-with-resources below; the connection stays open
		// and remains owned by the repository.
		Connection conn = getRepositorio().getConnection();

		String erro = "";
		// The JDBC escape call passes three positional parameters: error, cargo and descricao.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CARGO(?,?,?)}")) {

			// Parameter 1 is sent as null and registered as output, so the procedure can fill it
			// with its error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCargo());
			stmt.setString(3, entidade.getDescricao());

			// Registering 2 and 3 as outputs lets the procedure rewrite cargo and descricao before
			// the insert.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // 1 = erro.
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR); // 2 = cargo
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR); // 3 = descricao

			stmt.execute();

			erro = stmt.getString(1); // 1 = erro.

			// The entity is overwritten with whatever the procedure returned, so any normalisation
			// it does is carried into the insert. A null out value also replaces the field.
			entidade.setCargo(stmt.getString(2)); // 2 = cargo			
			entidade.setDescricao(stmt.getString(3)); // 3 = descricao
			
			// Whether a non-null result stops the operation is up to the caller; this method only
			// relays it.
			return erro;
		} catch (SQLException e) {
			// Any SQLException becomes a TechneApplicationException carrying the driver message,
			// whatever its error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	@Override
	protected String executePoI(Ly_cargo entidade) {

		// Procedure: a_APoI_[NomeTabela]
		if (!existeEP("a_APoI_LY_CARGO")) {
			// The post-insert procedure is optional as well; a missing one yields null.
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		// The post-insert call has the same three-parameter shape, but only parameter 1 is an
		// output, so the entity is never modified here.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CARGO(?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getCargo());
			stmt.setString(3, entidade.getDescricao());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // 1 = erro.

			stmt.execute();

			erro = stmt.getString(1); // 1 = erro.

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	@Override
	protected String executePrU(Ly_cargo entidadeNova, Ly_cargo entidadeVelha) {

		// Procedure: a_APrU_[NomeTabela]
		if (!existeEP("a_APrU_LY_CARGO")) {
			// The pre-update procedure is optional; when absent, the hook returns null.
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		// The five parameters are the error, the old cargo and descricao, then the new cargo and
		// descricao. Note that the Java signature lists the new entity first, while the procedure
		// takes the old values first.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CARGO(?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCargo());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getCargo());
			stmt.setString(5, entidadeNova.getDescricao());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // 1 = erro.
			// Only the new values (4 and 5) are in/out; the old values are input only.
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR); // 4 = cargo
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR); // 5 = descricao

			stmt.execute();

			erro = stmt.getString(1); // 1 = erro.

			// The procedure's rewritten new values replace those in entidadeNova before the update
			// proceeds.
			entidadeNova.setCargo(stmt.getString(4)); // 4 = cargo			
			entidadeNova.setDescricao(stmt.getString(5)); // 5 = descricao
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	@Override
	protected String executePoU(Ly_cargo entidadeNova, Ly_cargo entidadeVelha) {

		// Procedure: a_APoU_[NomeTabela]
		if (!existeEP("a_APoU_LY_CARGO")) {
			// The post-update procedure is optional; when absent, the hook returns null.
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		// This is the same parameter layout as the pre-update call, but only the error is read
		// back, so neither entity changes.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CARGO(?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCargo());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getCargo());
			stmt.setString(5, entidadeNova.getDescricao());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // 1 = erro.

			stmt.execute();

			erro = stmt.getString(1); // 1 = erro.

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	@Override
	protected String executePrD(Ly_cargo entidade) {

		// Procedure: a_APrD_[NomeTabela]
		if (!existeEP("a_APrD_LY_CARGO")) {
			// The pre-delete procedure is optional; when absent, the hook returns null.
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		// Unlike the post hooks, this one registers cargo and descricao as outputs too, letting
		// the procedure alter the entity before the delete.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CARGO(?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getCargo());
			stmt.setString(3, entidade.getDescricao());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // 1 = erro.
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR); // 2 = cargo
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR); // 3 = descricao

			stmt.execute();

			erro = stmt.getString(1); // 1 = erro.

			// Values returned by the procedure replace the entity's fields, nulls included.
			entidade.setCargo(stmt.getString(2)); // 2 = cargo			
			entidade.setDescricao(stmt.getString(3)); // 3 = descricao
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	@Override
	protected String executePoD(Ly_cargo entidade) {

		// Procedure: a_APoD_[NomeTabela]
		if (!existeEP("a_APoD_LY_CARGO")) {
			// The post-delete procedure is optional; when absent, the hook returns null.
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		// Only the error out parameter is read back, so the entity is left as it was after the
		// delete.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CARGO(?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getCargo());
			stmt.setString(3, entidade.getDescricao());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // 1 = erro.

			stmt.execute();

			erro = stmt.getString(1); // 1 = erro.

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
