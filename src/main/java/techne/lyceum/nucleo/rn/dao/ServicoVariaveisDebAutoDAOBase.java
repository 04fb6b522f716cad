/*
 * Holds the business rules for the LY_VARIAVEIS_DEB_AUTO table, whose only described column is
 * VARIAVEL, a text of up to 50 characters. It overrides ServicoDAO hooks to check required fields
 * and length per operation, and to check the primary key against the repository. It also calls
 * optional stored procedures before and after insert, update and delete. Each procedure hook
 * returns an error text from output parameter 1, and the "before" hooks may rewrite VARIAVEL on
 * the entity. Messages come from MensagemLyceum, with built-in Portuguese fallbacks.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_variaveis_deb_auto;

/**
* Classe responsavel pela regra de negocio da tabela LY_VARIAVEIS_DEB_AUTO.
*/
public abstract class ServicoVariaveisDebAutoDAOBase extends ServicoDAO<Ly_variaveis_deb_auto> {

	/**
	* Retorna o nome da tabela.
	*/
	public String getTabela() {
		return "LY_VARIAVEIS_DEB_AUTO";
	}
	
	/**
	* Retorna a definicao das colunas.
	*/
	public List<DataMap> getDefinicaoColunas() {
		// Builds a one-entry column list. Its size of 50 is the same limit enforced in
		// validarTamanhoCampos.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap variavel = new DataMap();
		variavel.put("nomeColuna", "VARIAVEL");
		variavel.put("tipoColuna", "T_ALFAMEDIUM");
		variavel.put("tamanhoColuna", 50);
		listaColunas.add(variavel);
		return listaColunas;
	}

	/**
	* Manipulacao de erros da camada de negocios.
	*/
	public String getErrorMessage(String chave) {
		
		// MensagemLyceum.get is treated as "not found" when it returns the key itself, so the
		// hard-coded Portuguese text is used instead. If the key is found, the looked-up message
		// is returned.
		if (chave.equals("lyceum.ly_variaveis_deb_auto.cadastro.campo.variavel.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo variavel não informado.";
		}
		if (chave.equals("lyceum.ly_variaveis_deb_auto.cadastro.tamanho.campo.variavel.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo variavel não permitido.";
		}
		if (chave.equals("lyceum.ly_variaveis_deb_auto.cadastro.variaveisdebauto.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "VariaveisDebAuto não cadastrado.";
		}
		if (chave.equals("lyceum.ly_variaveis_deb_auto.cadastro.variaveisdebauto.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "VariaveisDebAuto já cadastrado.";
		}
		
		// Unknown keys come back unchanged, so callers get the raw key as the message.
		return chave;
	}
	
	/**
	* Validacao campos (not null).
	*/
	protected void validarNull(Ly_variaveis_deb_auto entidade, boolean validaIdentity) {
		
		// Rejects both null and empty values of VARIAVEL.
		if (Validacoes.ehNullOuVazio(entidade.getVariavel()))
			throw new LyceumException(getErrorMessage("lyceum.ly_variaveis_deb_auto.cadastro.campo.variavel.nao.informado"));
	}

	/**
	* Validacao campos (tamanho maximo).
	*/
	protected void validarTamanhoCampos(Ly_variaveis_deb_auto entidade) {
		
		// A null value is skipped here because validarNull reports it. A 50-character value passes
		// and a 51-character value fails.
		if (entidade.getVariavel() != null && entidade.getVariavel().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_variaveis_deb_auto.cadastro.tamanho.campo.variavel.nao.permitido"));
	}

	/**
	* Validacao dos campos (not null e tamanho maximo).
	*/
	@Override
	protected void validarCampos(Ly_variaveis_deb_auto entidadeVelha, Ly_variaveis_deb_auto entidadeNova, OperacaoDAO operacao) {
		
		// The operation decides which entity is checked: insert checks only the new one, removal
		// only the old one, and update checks both. Any other operation gets no field checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new entity is checked before the old one, so during an update its error is
			// thrown first.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	* Validacao PK
	*/
	@Override
	protected void validarPrimaryKey(Ly_variaveis_deb_auto entidadeVelha, Ly_variaveis_deb_auto entidadeNova, OperacaoDAO operacao) {
		
		// Removal needs a non-null PK that the repository confirms exists; otherwise it reports
		// "not registered".
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_variaveis_deb_auto.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_variaveis_deb_auto.cadastro.variaveisdebauto.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// An update with a null PK passes this check; a non-null PK must already exist.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_variaveis_deb_auto.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_variaveis_deb_auto.cadastro.variaveisdebauto.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insert fails only when a non-null PK is already present; a null PK skips the lookup.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_variaveis_deb_auto.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_variaveis_deb_auto.cadastro.variaveisdebauto.ja.cadastrado"));
		}
	}

	/**
	* Chama a EP de PrI.
	*/
	@Override
	protected String executePrI(Ly_variaveis_deb_auto entidade) {
		// When the procedure is absent, null is returned, meaning no error, and the entity is left
		// as it was.
		if (!existeEP("a_APrI_LY_VARIAVEIS_DEB_AUTO")) return null;
		// The connection belongs to the repository and is not closed here; only the statement is
		// closed by the try block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 is the in/out error text, sent as null. Parameter 2 carries VARIAVEL in and
		// back out.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_VARIAVEIS_DEB_AUTO(?,?)}")) {
			stmt.setString(1,  null);
			stmt.setString(2,  entidade.getVariavel());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Copies the procedure's output back onto the entity before insertion, so the
			// procedure can change the value that gets stored.
			entidade.setVariavel(stmt.getString(2));
			return erro;
		} catch (SQLException e) {
			// Any SQLException becomes a TechneApplicationException carrying the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	* Chama a EP de PoI.
	*/
	@Override
	protected String executePoI(Ly_variaveis_deb_auto entidade) {
		// Unlike the pre-insert hook, only parameter 1 is registered as output, so the entity is
		// not modified after insertion.
		if (!existeEP("a_APoI_LY_VARIAVEIS_DEB_AUTO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_VARIAVEIS_DEB_AUTO(?,?)}")) {
			stmt.setString(1,  null);
			stmt.setString(2,  entidade.getVariavel());
			stmt.registerOutParameter(1, Types.VARCHAR);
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
	* Chama a EP de PrU.
	*/
	@Override
	protected String executePrU(Ly_variaveis_deb_auto entidadeNova, Ly_variaveis_deb_auto entidadeVelha) {
		if (!existeEP("a_APrU_LY_VARIAVEIS_DEB_AUTO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 2 is the old value, passed in only. Parameter 3 is the new value and is also
		// an output.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_VARIAVEIS_DEB_AUTO(?,?,?)}")) {
			stmt.setString(1,  null);
			stmt.setString(2,  entidadeVelha.getVariavel());
			stmt.setString(3,  entidadeNova.getVariavel());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Only the new entity is updated from the procedure; the old one stays as read.
			entidadeNova.setVariavel(stmt.getString(3));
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
	* Chama a EP de PoU.
	*/
	@Override
	protected String executePoU(Ly_variaveis_deb_auto entidadeNova, Ly_variaveis_deb_auto entidadeVelha) {
		if (!existeEP("a_APoU_LY_VARIAVEIS_DEB_AUTO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Both values are input only here; only the error text in parameter 1 is read back.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_VARIAVEIS_DEB_AUTO(?,?,?)}")) {
			stmt.setString(1,  null);
			stmt.setString(2,  entidadeVelha.getVariavel());
			stmt.setString(3,  entidadeNova.getVariavel());
			stmt.registerOutParameter(1, Types.VARCHAR);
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
	* Chama a EP de PrD.
	*/
	@Override
	protected String executePrD(Ly_variaveis_deb_auto entidade) {
		if (!existeEP("a_APrD_LY_VARIAVEIS_DEB_AUTO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Follows the same in/out pattern as the pre-insert hook, so the procedure can rewrite
		// VARIAVEL on the entity being removed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_VARIAVEIS_DEB_AUTO(?,?)}")) {
			stmt.setString(1,  null);
			stmt.setString(2,  entidade.getVariavel());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setVariavel(stmt.getString(2));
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
	* Chama a EP de PoD.
	*/
	@Override
	protected String executePoD(Ly_variaveis_deb_auto entidade) {
		if (!existeEP("a_APoD_LY_VARIAVEIS_DEB_AUTO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Only the error text is read back; the removed entity is not modified.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_VARIAVEIS_DEB_AUTO(?,?)}")) {
			stmt.setString(1,  null);
			stmt.setString(2,  entidade.getVariavel());
			stmt.registerOutParameter(1, Types.VARCHAR);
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
