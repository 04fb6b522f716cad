/*
 * Base data-access service for the LY_BOLETO_CUMUL_UNID table, whose rows hold a numeric CHAVE of
 * up to 10 digits and a UNIDADE_ENS code of up to 20 characters. validarCampos and
 * validarPrimaryKey pick the entity to check from the OperacaoDAO value, and every failure is
 * raised as a LyceumException whose text comes from getErrorMessage. The six execute hooks each
 * call an optional stored procedure for insert, update or delete. The PrI, PrU and PrD hooks copy
 * the procedure's output values back into the entity, while the PoI, PoU and PoD hooks only read
 * the error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_unid;

public abstract class ServicoBoletoCumulUnidDAOBase extends ServicoDAO<Ly_boleto_cumul_unid>{

	public String getTabela() {
		return "LY_BOLETO_CUMUL_UNID";
	}
				
	/**
	 * A fresh list is built on each call, with CHAVE before UNIDADE_ENS; the sizes 10 and 20 are
	 * the same limits that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);
		
		DataMap unidade_ens = new DataMap();
		unidade_ens.put("nomeColuna", "UNIDADE_ENS");
		unidade_ens.put("tipoColuna", "T_CODIGO");
		unidade_ens.put("tamanhoColuna", 20);
		listaColunas.add(unidade_ens);
		
		return listaColunas;
	}

	/**
	 * A message is looked up under the key, and a result equal to the key itself counts as not
	 * found, so the built-in Portuguese default is used instead. Keys outside the six known ones
	 * are returned unchanged. chave must not be null, since the first comparison calls equals on
	 * it.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_boleto_cumul_unid.cadastro.campo.chave.nao.informado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo chave não informado.";
		else if (chave.equals("lyceum.ly_boleto_cumul_unid.cadastro.tamanho.campo.chave.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo chave não permitido.";
		else if (chave.equals("lyceum.ly_boleto_cumul_unid.cadastro.campo.unidade_ens.nao.informado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo unidade_ens não informado.";
		else if (chave.equals("lyceum.ly_boleto_cumul_unid.cadastro.tamanho.campo.unidade_ens.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo unidade_ens não permitido.";
		else if (chave.equals("lyceum.ly_boleto_cumul_unid.cadastro.boletocumulunid.nao.cadastrado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "BoletoCumulUnid não cadastrado.";
		else if (chave.equals("lyceum.ly_boleto_cumul_unid.cadastro.boletocumulunid.ja.cadastrado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "BoletoCumulUnid já cadastrado.";
		else
			return chave;
	}
	
	/**
	 * Checks stop at the first empty field, so an entity missing both values reports only the
	 * CHAVE message.
	 */
	protected void validarNull(Ly_boleto_cumul_unid entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getChave()))
			throw new LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_unid.cadastro.campo.chave.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getUnidade_ens()))
			throw new LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_unid.cadastro.campo.unidade_ens.nao.informado"));
	}
	
	protected void validarTamanhoCampos(Ly_boleto_cumul_unid entidade) {
		// The limit counts the characters of the number's text, so 1234567890 (10 digits) passes
		// and 12345678901 (11 digits) fails; a minus sign also counts toward the 10.
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_unid.cadastro.tamanho.campo.chave.nao.permitido"));
		if (entidade.getUnidade_ens() != null && entidade.getUnidade_ens().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_unid.cadastro.tamanho.campo.unidade_ens.nao.permitido"));
	}
	
	@Override
	protected void validarCampos(Ly_boleto_cumul_unid entidadeVelha, Ly_boleto_cumul_unid entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new entity and removal only the old one; an update checks
		// both. Any other operation value passes with no checks.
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
	
	@Override
	protected void validarPrimaryKey(Ly_boleto_cumul_unid entidadeVelha, Ly_boleto_cumul_unid entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// A removal fails when the old entity has no key or its key is not found in the
			// repository.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_boleto_cumul_unid.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_unid.cadastro.boletocumulunid.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// An update with a null new key skips the lookup and is not rejected here.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_boleto_cumul_unid.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_unid.cadastro.boletocumulunid.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// An insertion is rejected only when a non-null key already exists; a null key passes.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_boleto_cumul_unid.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_unid.cadastro.boletocumulunid.ja.cadastrado"));
			}
		}
	}
	
	@Override
	protected String executePrI(Ly_boleto_cumul_unid entidade) {
		// When existeEP reports no such procedure, the hook returns null without opening a
		// statement.
		if (!existeEP("a_APrI_LY_BOLETO_CUMUL_UNID"))
			return null;		
		Connection conn = getRepositorio().getConnection();		
		String erro = "";
		// Parameter 1 carries the error text, and parameters 2 and 3 carry CHAVE and UNIDADE_ENS
		// in both directions, so the procedure can rewrite them.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_BOLETO_CUMUL_UNID(?,?,?)}")) {
												
			// The error slot is sent as null and only filled by the procedure as an output.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getUnidade_ens());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			// The error text is read first, but the entity fields are overwritten with the
			// procedure's outputs whether or not an error was returned.
			erro = stmt.getString(1);			
			
			// Recupera os parâmetros de saída
			entidade.setChave(stmt.getLong(2));
			entidade.setUnidade_ens(stmt.getString(3));
			
						
			return erro;			
		} catch (SQLException e) {
			// Both paths rethrow any SQLException as a TechneApplicationException carrying the
			// driver's message, so callers get an unchecked failure instead of the SQL error code.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}	
	
	@Override
	protected String executePoI(Ly_boleto_cumul_unid entidade) {
		if (!existeEP("a_APoI_LY_BOLETO_CUMUL_UNID"))
			return null;		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_BOLETO_CUMUL_UNID(?,?,?)}")) {
												
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getUnidade_ens());

			// Only the error slot is registered as output, so this hook never changes the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);	
			stmt.execute();
			erro = stmt.getString(1);			
										
			return erro;			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}	
	
	@Override
	protected String executePrU(Ly_boleto_cumul_unid entidadeNova, Ly_boleto_cumul_unid entidadeVelha) {
		if (!existeEP("a_APrU_LY_BOLETO_CUMUL_UNID"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Positions 2 and 3 take the old row's values as input only; positions 4 and 5 take the
		// new values and are read back into entidadeNova after execution.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_BOLETO_CUMUL_UNID(?,?,?,?,?)}")) {
												
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(3, entidadeVelha.getUnidade_ens());
			stmt.setBigDecimal(4, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(5, entidadeNova.getUnidade_ens());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			
			// Recupera os parâmetros de saída
			entidadeNova.setChave(stmt.getLong(4));
			entidadeNova.setUnidade_ens(stmt.getString(5));
			
			return erro;			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}	
	
	@Override
	protected String executePoU(Ly_boleto_cumul_unid entidadeNova, Ly_boleto_cumul_unid entidadeVelha) {
		if (!existeEP("a_APoU_LY_BOLETO_CUMUL_UNID"))
			return null;		
		Connection conn = getRepositorio().getConnection();		
		String erro = "";
		// Same five-parameter layout as the update pre-hook, old values before new, but only the
		// error text is read back.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_BOLETO_CUMUL_UNID(?,?,?,?,?)}")) {
												
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(3, entidadeVelha.getUnidade_ens());
			stmt.setBigDecimal(4, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(5, entidadeNova.getUnidade_ens());

			stmt.registerOutParameter(1, Types.VARCHAR);	
			stmt.execute();
			erro = stmt.getString(1);			
										
			return erro;			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}	
	
	@Override
	protected String executePrD(Ly_boleto_cumul_unid entidade) {
		if (!existeEP("a_APrD_LY_BOLETO_CUMUL_UNID"))
			return null;
		Connection conn = getRepositorio().getConnection();		
		String erro = "";
		// The entity about to be deleted is passed with both fields as input and output, and the
		// returned values replace its fields after the call.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_BOLETO_CUMUL_UNID(?,?,?)}")) {
												
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getUnidade_ens());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			// As with insertion, the error text is read before the outputs are copied into the
			// entity.
			erro = stmt.getString(1);			
			
			// Recupera os parâmetros de saída
			entidade.setChave(stmt.getLong(2));
			entidade.setUnidade_ens(stmt.getString(3));
			
			return erro;			
		
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	@Override
	protected String executePoD(Ly_boleto_cumul_unid entidade) {
		if (!existeEP("a_APoD_LY_BOLETO_CUMUL_UNID"))
			return null;		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Three parameters like the delete pre-hook, but only the error slot is registered as
		// output, leaving the entity unchanged.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_BOLETO_CUMUL_UNID(?,?,?)}")) {
												
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getUnidade_ens());

			stmt.registerOutParameter(1, Types.VARCHAR);	
			stmt.execute();
			erro = stmt.getString(1);			
										
			return erro;			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}	
}
