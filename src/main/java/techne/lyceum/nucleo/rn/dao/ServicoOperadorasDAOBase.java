/*
 * Data-access rules for the LY_OPERADORAS table, filled into the generic ServicoDAO hooks for one
 * operator record with four text columns. The column sizes in getDefinicaoColunas are the same
 * limits that validarTamanhoCampos enforces. Each validation rejection is thrown as a
 * LyceumException whose text comes from getErrorMessage, which prefers a MensagemLyceum
 * translation and otherwise uses built-in Portuguese text. validarCampos checks required fields
 * and lengths per operation, validarPrimaryKey checks key existence through the repository, and
 * validarReferencias blocks removal while rows in the two card tables use the operator code. The
 * execute hooks call optional stored procedures around insert, update and delete and return the
 * error text each procedure reports.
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
import techne.lyceum.nucleo.tabela.Ly_operadoras;

/**
 * Abstract, so a subclass supplies anything ServicoDAO still needs; this class only overrides the
 * table-specific hooks.
 */
public abstract class ServicoOperadorasDAOBase extends ServicoDAO<Ly_operadoras> {

	/**
	 * Retorna o nome da tabela.
	 */
	public String getTabela() {
		return "LY_OPERADORAS";
	}
	
	
	/**
	 * Retorna a definição das colunas da tabela.
	 */
	public List<DataMap> getDefinicaoColunas() {
		// A new list is built on every call, so a caller may change it without affecting later
		// calls. The tamanhoColuna values of 20, 100, 50 and 100 must stay in step with the limits
		// in validarTamanhoCampos.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap operadora = new DataMap(); 
		// OPERADORA holds the code that both reference queries bind as :operadora.
		operadora.put("nomeColuna", "OPERADORA");
		operadora.put("tipoColuna", "T_CODIGO");
		operadora.put("tamanhoColuna", 20);
		listaColunas.add(operadora);

		DataMap descricao = new DataMap(); 
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);

			// codigo filiacao estabelecimento para cartão de operadora
		DataMap cod_filiacao_estabelecimento = new DataMap(); 
		cod_filiacao_estabelecimento.put("nomeColuna", "COD_FILIACAO_ESTABELECIMENTO");
		cod_filiacao_estabelecimento.put("tipoColuna", "T_ALFAMEDIUM");
		cod_filiacao_estabelecimento.put("tamanhoColuna", 50);
		listaColunas.add(cod_filiacao_estabelecimento);

			// chave filiacao estabelecimento para cartão de operadora
		DataMap chave_filiacao_estabelecimento = new DataMap(); 
		chave_filiacao_estabelecimento.put("nomeColuna", "CHAVE_FILIACAO_ESTABELECIMENTO");
		chave_filiacao_estabelecimento.put("tipoColuna", "T_ALFALARGE");
		chave_filiacao_estabelecimento.put("tamanhoColuna", 100);
		listaColunas.add(chave_filiacao_estabelecimento);

	
		return listaColunas;
	}
	
	/**
	 * Retorna as mensagens de exceção de acordo com a chave.
	 */
	public String getErrorMessage(String chave) {
		
		// chave must not be null, because equals is called on it. For each known key, a
		// MensagemLyceum lookup that returns the key unchanged is taken as no translation, and the
		// hard-coded text is returned instead. For example, with no translation for the
		// operadora-missing key, the result is "Campo operadora não informado.".
		if (chave.equals("lyceum.ly_operadoras.cadastro.campo.operadora.nao.informado")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Campo operadora não informado.";
		} else if (chave.equals("lyceum.ly_operadoras.cadastro.tamanho.campo.operadora.nao.permitido")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo operadora não permitido.";
		} else if (chave.equals("lyceum.ly_operadoras.cadastro.campo.descricao.nao.informado")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Campo descricao não informado.";
		} else if (chave.equals("lyceum.ly_operadoras.cadastro.tamanho.campo.descricao.nao.permitido")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo descricao não permitido.";
		} else if (chave.equals("lyceum.ly_operadoras.cadastro.tamanho.campo.cod_filiacao_estabelecimento.nao.permitido")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo cod_filiacao_estabelecimento não permitido.";
		} else if (chave.equals("lyceum.ly_operadoras.cadastro.tamanho.campo.chave_filiacao_estabelecimento.nao.permitido")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo chave_filiacao_estabelecimento não permitido.";
		} else if (chave.equals("lyceum.ly_operadoras.cadastro.operadoras.nao.cadastrado")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Operadoras não cadastrado.";
		} else if (chave.equals("lyceum.ly_operadoras.cadastro.operadoras.ja.cadastrado")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Operadoras já cadastrado.";
		} else if (chave.equals("lyceum.ly_operadoras.cadastro.remocao.nao.permitida.existe.operadoras.associado.a.cartaooperadoras")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Remoção não permitida: existe Operadoras associado a CartaoOperadoras.";
		} else if (chave.equals("lyceum.ly_operadoras.cadastro.alteracao.nao.permitida.existe.operadoras.associado.a.cartaooperadoras")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Alteração não permitida: existe Operadoras associado a CartaoOperadoras.";
		} else if (chave.equals("lyceum.ly_operadoras.cadastro.remocao.nao.permitida.existe.operadoras.associado.a.cartaooperadorasgrdivida")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Remoção não permitida: existe Operadoras associado a CartaoOperadorasGrDivida.";
		} else if (chave.equals("lyceum.ly_operadoras.cadastro.alteracao.nao.permitida.existe.operadoras.associado.a.cartaooperadorasgrdivida")) {

			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Alteração não permitida: existe Operadoras associado a CartaoOperadorasGrDivida.";
		}

		// An unknown key comes back unchanged, so the raw key becomes the exception message.
		return chave;
	}
	
	/**
	* Executa validações não nulas.
	*/
	protected void validarNull(Ly_operadoras entidade, boolean validaIdentity) {
		// Only the first missing field is reported: operadora is tested before descricao. The two
		// filiação columns are not required here. The validaIdentity flag does not change which
		// fields are checked.
		if (Validacoes.ehNullOuVazio(entidade.getOperadora())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_operadoras.cadastro.campo.operadora.nao.informado"));
		} else if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_operadoras.cadastro.campo.descricao.nao.informado"));
		}
	}
	
	/**
	* Valida tamanho dos campos.
	*/
	protected void validarTamanhoCampos(Ly_operadoras entidade) {
		// A null value skips its length check because presence is handled by validarNull. Checks
		// run in column order and stop at the first breach. An operadora of 21 characters fails
		// here even if descricao is also too long, while one of exactly 20 passes.
		if (entidade.getOperadora() != null && entidade.getOperadora().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_operadoras.cadastro.tamanho.campo.operadora.nao.permitido"));
		} else if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_operadoras.cadastro.tamanho.campo.descricao.nao.permitido"));
		} else if (entidade.getCod_filiacao_estabelecimento() != null && entidade.getCod_filiacao_estabelecimento().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_operadoras.cadastro.tamanho.campo.cod_filiacao_estabelecimento.nao.permitido"));
		} else if (entidade.getChave_filiacao_estabelecimento() != null && entidade.getChave_filiacao_estabelecimento().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_operadoras.cadastro.tamanho.campo.chave_filiacao_estabelecimento.nao.permitido"));
		}
	}
	

	/**
	 * Insert validates only the new entity, removal only the old one, and update validates both,
	 * new first. An update with valid new values can therefore still fail if the stored row breaks
	 * a rule. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_operadoras entidadeVelha, Ly_operadoras entidadeNova, OperacaoDAO operacao) {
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
	protected void validarPrimaryKey(Ly_operadoras entidadeVelha, Ly_operadoras entidadeNova, OperacaoDAO operacao) {
		// Removal needs a non-null key that the repository finds.
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_operadoras.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_operadoras.cadastro.operadoras.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update, a null new key skips the lookup, and a non-null key must already exist.
			if ((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_operadoras.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_operadoras.cadastro.operadoras.nao.cadastrado"));
			}
		} else if ((operacao == OperacaoDAO.INSERCAO) && (entidadeNova.getPK() != null) && getRepositorio().existePK(entidadeNova.getPK(), Ly_operadoras.class)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_operadoras.cadastro.operadoras.ja.cadastrado"));
		}		
	}	

	protected void validarReferenceFkCartaoOperadoraOperadora(Ly_operadoras entidadeVelha, Ly_operadoras entidadeNova, OperacaoDAO operacao) {
		// Only removal runs the query; insert and update return without touching the database.
		if (operacao == OperacaoDAO.REMOCAO) {
		
			// Selecting a constant is enough, because existeRegistroSql only has to learn whether
			// any LY_CARTAO_OPERADORAS row carries the old operator code.
			String query = " SELECT DISTINCT 1 FROM LY_CARTAO_OPERADORAS WHERE  LY_CARTAO_OPERADORAS.OPERADORA = :operadora ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			// The old entity supplies the code, since removal validation works on the row being
			// deleted.
			params.put("operadora",entidadeVelha.getOperadora());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The lowercased operation text is spliced into the key. It matches the remocao
				// entry in getErrorMessage only when that text reads "remocao"; otherwise
				// getErrorMessage returns the raw key.
				throw new LyceumException(getErrorMessage("lyceum.ly_operadoras.cadastro.".concat(operacao.toString().toLowerCase()).concat(".nao.permitida.existe.operadoras.associado.a.cartaooperadoras")));
			}
		}
	}
		
	protected void validarReferenceFkCartOperGrDividaCart(Ly_operadoras entidadeVelha, Ly_operadoras entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
		
			// Same existence test as above, run against LY_CARTAO_OPERADORAS_GR_DIVIDA.
			String query = " SELECT DISTINCT 1 FROM LY_CARTAO_OPERADORAS_GR_DIVIDA WHERE  LY_CARTAO_OPERADORAS_GR_DIVIDA.OPERADORA = :operadora ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("operadora",entidadeVelha.getOperadora());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built the same way as in the previous check, ending in the
				// cartaooperadorasgrdivida suffix.
				throw new LyceumException(getErrorMessage("lyceum.ly_operadoras.cadastro.".concat(operacao.toString().toLowerCase()).concat(".nao.permitida.existe.operadoras.associado.a.cartaooperadorasgrdivida")));
			}
		}
	}
	
	/**
	 * Efetua a validação do Ly_operadoras com relação à Integridade Referencial
	 * @param entidadeVelha Entidade ainda não modificada
	 * @param entidadeNova Entidade após as modificações
	 * @param operacao {@link OperacaoDAO#INSERCAO}
	 * 					  {@link OperacaoDAO#REMOCAO}
	 * 					  {@link OperacaoDAO#ALTERACAO}
	 */
	@Override
	protected void validarReferencias(Ly_operadoras entidadeVelha, Ly_operadoras entidadeNova, OperacaoDAO operacao) {
		// The first check that finds a child row throws, so LY_CARTAO_OPERADORAS is reported
		// before LY_CARTAO_OPERADORAS_GR_DIVIDA when both have rows.
		validarReferenceFkCartaoOperadoraOperadora(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkCartOperGrDividaCart(entidadeVelha, entidadeNova, operacao);
	}
	
	
	/**
	 * Executa o procedimento a_APrI_LY_OPERADORAS, se existir, e retorna o erro informado por ele.
	 */
	@Override
	protected String executePrI(Ly_operadoras entidade) {
		// If existeEP reports no such procedure, null is returned and nothing is called.
		if (!existeEP("a_APrI_LY_OPERADORAS")) {
			return null;
		}

		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPERADORAS(?,?,?,?,?)}")) {
			// Parameter 1 goes in as null and is read back as the procedure's error text.
			// Parameters 2 to 5 carry the four columns in the order of getDefinicaoColunas.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getOperadora());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getCod_filiacao_estabelecimento());
			stmt.setString(5, entidade.getChave_filiacao_estabelecimento());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Registering 2 to 5 as outputs lets their values be read back after execute.
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// The entity is overwritten with the values returned for parameters 2 to 5. Any change
			// the procedure makes is therefore kept in the entity the caller holds.
			entidade.setOperadora(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setCod_filiacao_estabelecimento(stmt.getString(4));
			entidade.setChave_filiacao_estabelecimento(stmt.getString(5));
			

			return erro;
		} catch (SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException that carries only its
			// message. The error code and the original exception are not passed on.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


	/**
	 * Executa o procedimento a_APoI_LY_OPERADORAS, se existir, e retorna o erro informado por ele.
	 */
	@Override
	protected String executePoI(Ly_operadoras entidade) {
		// Returns null without a call when existeEP does not report the procedure.
		if (!existeEP("a_APoI_LY_OPERADORAS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPERADORAS(?,?,?,?,?)}")) {
			// Same five-parameter layout as executePrI, but only parameter 1 is registered as
			// output. The entity is never changed, and the procedure can only report an error.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getOperadora());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getCod_filiacao_estabelecimento());
			stmt.setString(5, entidade.getChave_filiacao_estabelecimento());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			

			return erro;
		} catch (SQLException e) {
			// SQL failures are wrapped the same way as in executePrI, keeping only the message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Executa o procedimento a_APrU_LY_OPERADORAS, se existir, e retorna o erro informado por ele.
	 */
	@Override
	protected String executePrU(Ly_operadoras entidadeNova, Ly_operadoras entidadeVelha) {
		// Returns null without a call when existeEP does not report the procedure.
		if (!existeEP("a_APrU_LY_OPERADORAS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPERADORAS(?,?,?,?,?,?,?,?,?)}")) {
			// Parameters 2 to 5 send the old values as input only. Parameters 6 to 9 send the new
			// values.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getOperadora());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeVelha.getCod_filiacao_estabelecimento());
			stmt.setString(5, entidadeVelha.getChave_filiacao_estabelecimento());
			stmt.setString(6, entidadeNova.getOperadora());
			stmt.setString(7, entidadeNova.getDescricao());
			stmt.setString(8, entidadeNova.getCod_filiacao_estabelecimento());
			stmt.setString(9, entidadeNova.getChave_filiacao_estabelecimento());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the new-value positions 6 to 9 are outputs, so the procedure can adjust the new
			// values but not the old ones.
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// The returned values replace the new entity's columns; the old entity is left as it
			// was.
			entidadeNova.setOperadora(stmt.getString(6));
			entidadeNova.setDescricao(stmt.getString(7));
			entidadeNova.setCod_filiacao_estabelecimento(stmt.getString(8));
			entidadeNova.setChave_filiacao_estabelecimento(stmt.getString(9));
			

			return erro;
		} catch (SQLException e) {
			// SQL failures become TechneApplicationException with only the message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Executa o procedimento a_APoU_LY_OPERADORAS, se existir, e retorna o erro informado por ele.
	 */
	@Override
	protected String executePoU(Ly_operadoras entidadeNova, Ly_operadoras entidadeVelha) {
		// Returns null without a call when existeEP does not report the procedure.
		if (!existeEP("a_APoU_LY_OPERADORAS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPERADORAS(?,?,?,?,?,?,?,?,?)}")) {
			// Same nine-parameter layout as executePrU, old values in 2 to 5 and new in 6 to 9.
			// Only the error text in parameter 1 is read back, so neither entity is changed.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getOperadora());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeVelha.getCod_filiacao_estabelecimento());
			stmt.setString(5, entidadeVelha.getChave_filiacao_estabelecimento());
			stmt.setString(6, entidadeNova.getOperadora());
			stmt.setString(7, entidadeNova.getDescricao());
			stmt.setString(8, entidadeNova.getCod_filiacao_estabelecimento());
			stmt.setString(9, entidadeNova.getChave_filiacao_estabelecimento());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			

			return erro;
		} catch (SQLException e) {
			// SQL failures become TechneApplicationException with only the message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Executa o procedimento a_APrD_LY_OPERADORAS, se existir, e retorna o erro informado por ele.
	 */
	@Override
	protected String executePrD(Ly_operadoras entidade) {
		// Returns null without a call when existeEP does not report the procedure.
		if (!existeEP("a_APrD_LY_OPERADORAS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPERADORAS(?,?,?,?,?)}")) {
			// Same in/out layout as executePrI: parameter 1 returns the error text and 2 to 5 are
			// read back.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getOperadora());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getCod_filiacao_estabelecimento());
			stmt.setString(5, entidade.getChave_filiacao_estabelecimento());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// The values returned for 2 to 5 are written into the entity passed in.
			entidade.setOperadora(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setCod_filiacao_estabelecimento(stmt.getString(4));
			entidade.setChave_filiacao_estabelecimento(stmt.getString(5));
			

			return erro;
		} catch (SQLException e) {
			// SQL failures become TechneApplicationException with only the message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


	/**
	 * Executa o procedimento a_APoD_LY_OPERADORAS, se existir, e retorna o erro informado por ele.
	 */
	@Override
	protected String executePoD(Ly_operadoras entidade) {
		// Returns null without a call when existeEP does not report the procedure.
		if (!existeEP("a_APoD_LY_OPERADORAS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPERADORAS(?,?,?,?,?)}")) {
			// Like executePoI, only parameter 1 is an output, so only the error text comes back
			// and the entity is untouched.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getOperadora());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getCod_filiacao_estabelecimento());
			stmt.setString(5, entidade.getChave_filiacao_estabelecimento());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			

			return erro;
		} catch (SQLException e) {
			// SQL failures become TechneApplicationException with only the message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
