package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_faixa_salarial;

/**
 * Classe que possui metodos de servico para FaixaSalarial.
 * <p>
 * A classe possui como principais recursos:
 * <ul>
 *   <li>Validar campos do dicionario de FaixaSalarial.
 *   <li>Validar regras de negocio da RN.
 *   <li>Executar stored procedure de triggers através do
 *   método genérico de <code>RN</code>.
 * </ul>
 *
 */
public abstract class ServicoFaixaSalarialDAOBase extends
		ServicoDAO<Ly_faixa_salarial> {
	
	public String getTabela() {
		return "LY_FAIXA_SALARIAL";
	}
	
	/**
	 * Método para obter a definição de colunas da tabela.
	 *    
	 * @return A lista de definição de colunas da entidade Ly_faixa_salarial como (nome, tipo, tamanho).
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		// FAIXA_SALARIAL
		DataMap faixa_salarial = new DataMap();
		// Size 20 is the same limit applied to FAIXA_SALARIAL's length in validarTamanhoCampos.
		faixa_salarial.put("nomeColuna", "FAIXA_SALARIAL");
		faixa_salarial.put("tipoColuna", "T_CODIGO");
		faixa_salarial.put("tamanhoColuna",20);
		
		listaColunas.add(faixa_salarial);
		
		// INICIO_FAIXA
		DataMap inicio_faixa = new DataMap();
		inicio_faixa.put("nomeColuna", "INICIO_FAIXA");
		// Size 10 is the precision limit enforced in validarTamanhoCampos after rounding to 2
		// decimals.
		inicio_faixa.put("tipoColuna", "T_DECIMAL_MEDIO");
		inicio_faixa.put("tamanhoColuna",10);
		
		listaColunas.add(inicio_faixa);
		
		// FIM_FAIXA
		DataMap fim_faixa = new DataMap();
		fim_faixa.put("nomeColuna", "FIM_FAIXA");
		fim_faixa.put("tipoColuna", "T_DECIMAL_MEDIO");
		fim_faixa.put("tamanhoColuna",10);
		
		listaColunas.add(fim_faixa);
		

		return listaColunas;
	}

	/**
	 * Recupera texto de mensagem a partir da chave especificada.
	 * 
	 * @parameter chave Chave da mensagem no properties
	 * 
	 * @return Mensagem referente a validacao.
	 * 
	 * @category ErrorMessage.
	 */
	public String getErrorMessage(String chave) {
		
//     ***************************FAIXA_SALARIAL********************************************************************
		if (chave.equals("lyceum.ly_faixa_salarial.cadastro.campo.faixa_salarial.nao.informado")) {
			// MensagemLyceum.get returns the key itself when it has no text for it. Only in that
			// case is the built-in text below returned. Every key in this method follows the same
			// pattern. chave must not be null, because equals is called on it.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo faixa_salarial não informado.";
			}
		}
		
		if (chave.equals("lyceum.ly_faixa_salarial.cadastro.tamanho.campo.faixa_salarial.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo faixa_salarial não permitido.";
			}
		}
		
//     ***************************INICIO_FAIXA********************************************************************
		if (chave.equals("lyceum.ly_faixa_salarial.cadastro.campo.inicio_faixa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo inicio_faixa não informado.";
			}
		}
		
		if (chave.equals("lyceum.ly_faixa_salarial.cadastro.tamanho.campo.inicio_faixa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo inicio_faixa não permitido.";
			}
		}
		
		if (chave.equals("lyceum.ly_faixa_salarial.cadastro.precisao.campo.inicio_faixa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo inicio_faixa não permitido.";
			}
		}
		
//     ***************************FIM_FAIXA********************************************************************
		if (chave.equals("lyceum.ly_faixa_salarial.cadastro.campo.fim_faixa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo fim_faixa não informado.";
			}
		}
		
		if (chave.equals("lyceum.ly_faixa_salarial.cadastro.tamanho.campo.fim_faixa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fim_faixa não permitido.";
			}
		}
		
		if (chave.equals("lyceum.ly_faixa_salarial.cadastro.precisao.campo.fim_faixa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo fim_faixa não permitido.";
			}
		}
		
//     ***************************PRIMARY_KEY********************************************************************
		if (chave.equals("lyceum.ly_faixa_salarial.cadastro.faixasalarial.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "FaixaSalarial não cadastrado.";
			}
		}
		
		if (chave.equals("lyceum.ly_faixa_salarial.cadastro.faixasalarial.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "FaixaSalarial já cadastrado.";
			}
		}
		
//     ***************************REFERENCES********************************************************************
		if (chave.equals("lyceum.ly_faixa_salarial.cadastro.remocao.nao.permitida.existe.faixasalarial.associado.a.trabalho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe FaixaSalarial associado a Trabalho.";
			}
		}
		
		if (chave.equals("lyceum.ly_faixa_salarial.cadastro.alteracao.nao.permitida.existe.faixasalarial.associado.a.trabalho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe FaixaSalarial associado a Trabalho.";
			}
		}
		

		// Any key not listed above comes back unchanged, so the caller receives the raw key as its
		// message.
		return chave;
	}

	// ***** VALIDACOES CAMPOS *****//
	/**
	 * Validações para campo a partir do dicionário.
	 * 
	 * @parameter entidade Entidade de domínio que está sendo validada.
	 *            validaIdentity Condição que define se a Identity será validada ou
	 *            não (eventos de manipulação de registro).
	 * 
	 * @category Validação de campos gerada pelo dicionario.
	 */
	protected void validarNull(Ly_faixa_salarial entidade,
			boolean validaIdentity) {

		// Verificação null FAIXA_SALARIAL
		if (Validacoes.ehNullOuVazio(entidade.getFaixa_salarial())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_faixa_salarial.cadastro.campo.faixa_salarial.nao.informado"));
		}

		// Verificação null INICIO_FAIXA
		if (Validacoes.ehNullOuVazio(entidade.getInicio_faixa())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_faixa_salarial.cadastro.campo.inicio_faixa.nao.informado"));
		}

		// Verificação null FIM_FAIXA
		if (Validacoes.ehNullOuVazio(entidade.getFim_faixa())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_faixa_salarial.cadastro.campo.fim_faixa.nao.informado"));
		}

	}

	/**
	 * Validações para tamanho de campo (string) e precisão de campo numérico
	 * a partir do dicionário.
	 * 
	 * @parameter entidade Entidade de domínio que está sendo validada.
	 * 
	 * @category Validação de tamanho de campos gerada pelo dicionario.
	 */
	protected void validarTamanhoCampos(Ly_faixa_salarial entidade) {

		// Verificação tamanho String FAIXA_SALARIAL
		if ((entidade.getFaixa_salarial() != null)
				&& (entidade.getFaixa_salarial().length() > 20)) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_faixa_salarial.cadastro.tamanho.campo.faixa_salarial.nao.permitido"));
		}
		
		// Verificação tamanho INICIO_FAIXA
		BigDecimal number = entidade.getInicio_faixa();
		if (!Validacoes.ehNullOuVazio(number)){
			// Values are rounded to 2 decimals (HALF_UP) and trailing zeros are stripped before
			// the precision is counted. For example, 12345678.905 becomes 12345678.91, which has
			// precision 10 and is accepted, while 1234567890.5 has precision 11 and is rejected.
			// The check uses the "tamanho" message key, not the "precisao" one.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			// Verifica precisão do campo
			if (number != null && number.precision() > 10){
				throw new LyceumException(
						getErrorMessage("lyceum.ly_faixa_salarial.cadastro.tamanho.campo.inicio_faixa.nao.permitido"));
			}
		}

		// Verificação tamanho FIM_FAIXA
		number = entidade.getFim_faixa();
		if (!Validacoes.ehNullOuVazio(number)){
			// The same rounding and precision rule as INICIO_FAIXA applies, with the same limit of
			// 10 digits.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			// Verifica precisão do campo
			if (number != null && number.precision() > 10){
				throw new LyceumException(
						getErrorMessage("lyceum.ly_faixa_salarial.cadastro.tamanho.campo.fim_faixa.nao.permitido"));
			}
		}
	}

	/**
	 * Validações para definir requisitos de domínio de campo (generico) a partir
	 * das entidades antiga e nova, de acordo com a operação especificada.
	 * 
	 * @parameter entidadeVelha Entidade antiga.
	 *            entidadeNova Entidade atual/nova.
	 *            operacao
	 *            Operação que está sendo utilizada (inserção, alteração ou remoção).
	 */
	@Override
	protected void validarCampos(Ly_faixa_salarial entidadeVelha,
			Ly_faixa_salarial entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion checks only the new entity. Removal checks only the old one.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On edit the new entity is checked before the old one, so a missing or oversized
			// field in the new data is reported first.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	// ***** VALIDACOES CAMPOS TECNICOS *****//
	/**
	 * Validações para campos tecnicos (primary key/foreign keys) a partir das
	 * entidades antiga e nova, de acordo com a operação especificada.
	 * 
	 * @parameter entidadeVelha Entidade antiga.
	 *            entidadeNova Entidade atual/nova.
	 *            operacao Operação que está sendo utilizada (inserção, alteração ou
	 *            remoção).
	 * 
	 * @category Validação de campos técnicos (primary key/foreign keys) gerada pelo
	 *           dicionario.
	 */
	@Override
	protected void validarPrimaryKey(Ly_faixa_salarial entidadeVelha,
			Ly_faixa_salarial entidadeNova,
			OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// Removal needs a non-null primary key that already exists in the table. A null key is
			// rejected without querying the repository.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_faixa_salarial.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_faixa_salarial.cadastro.faixasalarial.nao.cadastrado"));
			}

		} else if (operacao == OperacaoDAO.ALTERACAO) {

			// An edit with a null primary key is not rejected here. Only a non-null key that is
			// absent from the table fails.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_faixa_salarial.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_faixa_salarial.cadastro.faixasalarial.nao.cadastrado"));
			}

		} else if (operacao == OperacaoDAO.INSERCAO) {
			
			// An insert with a null primary key passes this check. Only a key that already exists
			// is refused.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_faixa_salarial.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_faixa_salarial.cadastro.faixasalarial.ja.cadastrado"));
			}
			
		}

	}

	/**
	 * Métodos de validações para foreign keys.
	 * 
	 * @category Validações de chaves estrangeiras.
	 */
	// ***** REFERENCES *****//

	/*
	 * Validação referencial para FK [FK_LY_TRABALHO_LY_FAIXA_SALARIAL].[LY_FAIXA_SALARIAL] -> [FK_LY_TRABALHO_LY_FAIXA_SALARIAL].[LY_TRABALHO]
	 * @parameter   entidadeVelha Entidade antiga.
	 * @parameter   entidadeNova Entidade atual/nova.
	 * @parameter   operacao Operação que está sendo utilizada (inserção, alteração ou remoção).
	*/
	protected void validarReferenceFkLyTrabalhoLyFaixaSalarial(Ly_faixa_salarial entidadeVelha, Ly_faixa_salarial entidadeNova, OperacaoDAO operacao) {

		// Only removal runs the query. Insertion and edit pass without any check against
		// LY_TRABALHO.
		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM ");
			query.append("LY_TRABALHO");
			query.append(" WHERE ");
			query.append(" LY_TRABALHO.FAIXA_SALARIAL = :faixa_salarial ");

			Map<String, Object> params = new HashMap<String, Object>();

			// The code is bound from the old entity, the row about to be removed. Any LY_TRABALHO
			// row with that FAIXA_SALARIAL blocks the removal.
			params.put("faixa_salarial", entidadeVelha.getFaixa_salarial());


			// The message key is built from the operation's lowercased text. This method only has
			// texts for the "remocao" and "alteracao" forms, so any other result is returned as
			// the bare key.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage(
								"lyceum.ly_faixa_salarial.cadastro."
										+ operacao.toString().toLowerCase()
										+ ".nao.permitida.existe.faixasalarial.associado.a.trabalho"));
			}

		}

	}

	/**
	 * Método genérico de validação de referência/foreign keys a partir das
	 * entidades antiga e nova.
	 * 
	 * @parameter entidadeVelha Entidade antiga.
	 *            entidadeNova Entidade atual/nova.
	 *            operacao Operação que está sendo utilizada (inserção, alteração ou
	 *            remoção).
	 */
	// **** VALIDACOES REFERENCE *** //
	@Override
	protected void validarReferencias(Ly_faixa_salarial entidadeVelha,
			Ly_faixa_salarial entidadeNova,
			OperacaoDAO operacao) {
		validarReferenceFkLyTrabalhoLyFaixaSalarial(entidadeVelha, entidadeNova, operacao);  
	}

	// ***** TRIGGERS *****//

	/**
	 * Método para execução da trigger a_APrI para LY_FAIXA_SALARIAL.
	 * 
	 * @parameter entidade Entidade de dados a ser manipulada.
	 * 
	 * @category Trigger [a_APrI]
	 */
	@Override
	protected String executePrI(Ly_faixa_salarial entidade) {

		// Returns null when the procedure does not exist in the database. Otherwise it returns
		// whatever the procedure wrote to parameter 1, so callers can tell "no procedure" apart
		// from the procedure's result.
		if (!existeEP("a_APrI_LY_FAIXA_SALARIAL")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_FAIXA_SALARIAL(?,?,?,?)}")) {


			// Parameter 1 carries the procedure's error text. It is sent as null and read back as
			// VARCHAR after execute.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getFaixa_salarial());
			stmt.setBigDecimal(3, entidade.getInicio_faixa());
			stmt.setBigDecimal(4, entidade.getFim_faixa());
			
			

			// Registering parameters 2 to 4 as outputs makes them in/out. After execute their
			// values overwrite the entity's fields, so the pre-insert procedure can change the row
			// before it is written. A SQL NULL returned there sets the field to null.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.DECIMAL);
			stmt.registerOutParameter(4, Types.DECIMAL);

			stmt.execute();

			erro = stmt.getString(1);
			entidade.setFaixa_salarial(stmt.getString(2));
			entidade.setInicio_faixa(stmt.getBigDecimal(3));
			entidade.setFim_faixa(stmt.getBigDecimal(4));
			

		} catch (SQLException e) {
		     // Whatever the error code, the SQLException is rethrown as a
		     // TechneApplicationException that carries only its message.
		     if(e.getErrorCode() > 50000) {
		        throw new TechneApplicationException(e.getMessage());
		     } else {
		        throw new TechneApplicationException(e.getMessage());
		     }
		
		}
		// Starts as an empty string but ends up as the procedure's output. It is null if the
		// procedure left parameter 1 as SQL NULL.
		return erro;
	}

	/**
	 * Método para execução da trigger a_APoI para LY_FAIXA_SALARIAL.
	 * 
	 * @parameter entidade Entidade de dados a ser manipulada.
	 * 
	 * @category Trigger [a_APoI]
	 */
	@Override
	protected String executePoI(Ly_faixa_salarial entidade) {

		if (!existeEP("a_APoI_LY_FAIXA_SALARIAL")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_FAIXA_SALARIAL(?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidade.getFaixa_salarial());
			stmt.setBigDecimal(3, entidade.getInicio_faixa());
			stmt.setBigDecimal(4, entidade.getFim_faixa());
			
			// Only the error slot is an output. The post-insert procedure cannot change the
			// entity.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			

		} catch (SQLException e) {
		     if(e.getErrorCode() > 50000) {
		        throw new TechneApplicationException(e.getMessage());
		     } else {
		        throw new TechneApplicationException(e.getMessage());
		     }
		
		}
		return erro;
	}

	/**
	 * Método para execução da trigger a_APrU para LY_FAIXA_SALARIAL.
	 * 
	 * @parameter entidadeNova Entidade atual/nova a ser manipulada.
	 *            entidadeVelha Entidade antiga.
	 * 
	 * @category Trigger [a_APrU]
	 */
	@Override
	protected String executePrU(Ly_faixa_salarial entidadeNova, 
			Ly_faixa_salarial entidadeVelha) {

		if (!existeEP("a_APrU_LY_FAIXA_SALARIAL")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_FAIXA_SALARIAL(?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);
			// Old values go in positions 2 to 4 and new values in 5 to 7. This is the reverse of
			// the order of this method's parameters.
			stmt.setString(2, entidadeVelha.getFaixa_salarial());
			stmt.setBigDecimal(3, entidadeVelha.getInicio_faixa());
			stmt.setBigDecimal(4, entidadeVelha.getFim_faixa());
			stmt.setString(5, entidadeNova.getFaixa_salarial());
			stmt.setBigDecimal(6, entidadeNova.getInicio_faixa());
			stmt.setBigDecimal(7, entidadeNova.getFim_faixa());

			// Only the new values (5 to 7) are in/out and get copied back into entidadeNova. The
			// old values are input only.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.DECIMAL);
			stmt.registerOutParameter(7, Types.DECIMAL);

			stmt.execute();

			erro = stmt.getString(1);
			entidadeNova.setFaixa_salarial(stmt.getString(5));
			entidadeNova.setInicio_faixa(stmt.getBigDecimal(6));
			entidadeNova.setFim_faixa(stmt.getBigDecimal(7));
			

		} catch (SQLException e) {
		     if(e.getErrorCode() > 50000) {
		        throw new TechneApplicationException(e.getMessage());
		     } else {
		        throw new TechneApplicationException(e.getMessage());
		     }
		
		}
		return erro;
	}

	/**
	 * Método para execução da trigger a_APoU para LY_FAIXA_SALARIAL.
	 * 
	 * @parameter entidadeNova Entidade atual/nova a ser manipulada.
	 *            entidadeVelha Entidade antiga.
	 * 
	 * @category Trigger [a_APoU]
	 */
	@Override
	protected String executePoU(Ly_faixa_salarial entidadeNova, 
			Ly_faixa_salarial entidadeVelha) {

		if (!existeEP("a_APoU_LY_FAIXA_SALARIAL")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_FAIXA_SALARIAL(?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);
			// Argument order matches the pre-update call: old values in 2 to 4, new values in 5 to
			// 7.
			stmt.setString(2, entidadeVelha.getFaixa_salarial());
			stmt.setBigDecimal(3, entidadeVelha.getInicio_faixa());
			stmt.setBigDecimal(4, entidadeVelha.getFim_faixa());
			stmt.setString(5, entidadeNova.getFaixa_salarial());
			stmt.setBigDecimal(6, entidadeNova.getInicio_faixa());
			stmt.setBigDecimal(7, entidadeNova.getFim_faixa());
			
			// Only the error slot is read back. Neither entity is changed by the post-update
			// procedure.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			

		} catch (SQLException e) {
		     if(e.getErrorCode() > 50000) {
		        throw new TechneApplicationException(e.getMessage());
		     } else {
		        throw new TechneApplicationException(e.getMessage());
		     }
		
		}
		return erro;
	}

	/**
	 * Método para execução da trigger a_APrD para LY_FAIXA_SALARIAL.
	 * 
	 * @parameter entidade Entidade de dados a ser manipulada.
	 * 
	 * @category Trigger [a_APrD]
	 */
	@Override
	protected String executePrD(Ly_faixa_salarial entidade) {

		if (!existeEP("a_APrD_LY_FAIXA_SALARIAL")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_FAIXA_SALARIAL(?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidade.getFaixa_salarial());
			stmt.setBigDecimal(3, entidade.getInicio_faixa());
			stmt.setBigDecimal(4, entidade.getFim_faixa());

			// As in the pre-insert call, the pre-delete procedure can rewrite the entity's fields
			// through parameters 2 to 4 before the removal.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.DECIMAL);
			stmt.registerOutParameter(4, Types.DECIMAL);

			stmt.execute();

			erro = stmt.getString(1);
			entidade.setFaixa_salarial(stmt.getString(2));
			entidade.setInicio_faixa(stmt.getBigDecimal(3));
			entidade.setFim_faixa(stmt.getBigDecimal(4));

		} catch (SQLException e) {
		     if(e.getErrorCode() > 50000) {
		        throw new TechneApplicationException(e.getMessage());
		     } else {
		        throw new TechneApplicationException(e.getMessage());
		     }
		
		}
		return erro;
	}

	/**
	 * Método para execução da trigger a_APoD para LY_FAIXA_SALARIAL.
	 * 
	 * @parameter entidade Entidade de dados a ser manipulada.
	 * 
	 * @category Trigger [a_APoD]
	 */
	@Override
	protected String executePoD(Ly_faixa_salarial entidade) {

		if (!existeEP("a_APoD_LY_FAIXA_SALARIAL")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_FAIXA_SALARIAL(?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setString(2, entidade.getFaixa_salarial());
			stmt.setBigDecimal(3, entidade.getInicio_faixa());
			stmt.setBigDecimal(4, entidade.getFim_faixa());
			
			// The post-delete procedure only returns error text. The entity is left as it was.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			

		} catch (SQLException e) {
		     if(e.getErrorCode() > 50000) {
		        throw new TechneApplicationException(e.getMessage());
		     } else {
		        throw new TechneApplicationException(e.getMessage());
		     }
		
		}
		return erro;
	}



}
