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
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao_plano;

/**
 * Responsabilidade: Implementar o serviço OpcPgtoCartaoPlano.
 */
public abstract class ServicoOpcPgtoCartaoPlanoDAOBase extends ServicoDAO<Ly_opc_pgto_cartao_plano> {
	
	/**
	 * Physical table name, in upper case, used for LY_OPC_PGTO_CARTAO_PLANO.
	 */
	public String getTabela() {
		return "LY_OPC_PGTO_CARTAO_PLANO";
	}

	/**
	 * Builds a new list on each call, describing the five columns in the same order as procedure
	 * parameters 2 to 6; the sizes listed here are the limits that validarTamanhoCampos checks.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
			
		// T_NUMERO column of size 10; validarTamanhoCampos compares the digit count of its
		// toString against the same 10.
		DataMap opcao_pgto = new DataMap();
		opcao_pgto.put("nomeColuna", "OPCAO_PGTO");
		opcao_pgto.put("tipoColuna", "T_NUMERO");
		opcao_pgto.put("tamanhoColuna", 10);
		listaColunas.add(opcao_pgto);
			
		DataMap planopag = new DataMap();
		planopag.put("nomeColuna", "PLANOPAG");
		planopag.put("tipoColuna", "T_CODIGO");
		planopag.put("tamanhoColuna", 20);
		listaColunas.add(planopag);
			
		// The two decimal columns share type T_DECIMAL_MEDIO with size 10, which
		// validarTamanhoCampos treats as total precision after rounding to 2 decimals.
		DataMap vr_divida_minimo = new DataMap();
		vr_divida_minimo.put("nomeColuna", "VR_DIVIDA_MINIMO");
		vr_divida_minimo.put("tipoColuna", "T_DECIMAL_MEDIO");
		vr_divida_minimo.put("tamanhoColuna", 10);
		listaColunas.add(vr_divida_minimo);
			
		DataMap vr_divida_maximo = new DataMap();
		vr_divida_maximo.put("nomeColuna", "VR_DIVIDA_MAXIMO");
		vr_divida_maximo.put("tipoColuna", "T_DECIMAL_MEDIO");
		vr_divida_maximo.put("tamanhoColuna", 10);
		listaColunas.add(vr_divida_maximo);
			
		// T_SIMNAO holds a single character, so the size is 1; it is the only column with no null
		// check in validarNull.
		DataMap aplica_encargos = new DataMap();
		aplica_encargos.put("nomeColuna", "APLICA_ENCARGOS");
		aplica_encargos.put("tipoColuna", "T_SIMNAO");
		aplica_encargos.put("tamanhoColuna", 1);
		listaColunas.add(aplica_encargos);
		
		// Column entries appear in insertion order: OPCAO_PGTO, PLANOPAG, VR_DIVIDA_MINIMO,
		// VR_DIVIDA_MAXIMO, APLICA_ENCARGOS.
		return listaColunas;
	}

	/**
	 * Maps a message key to display text; a null chave throws NullPointerException on the first
	 * equals, and any key not listed below comes back unchanged.
	 */
	public String getErrorMessage(String chave){
		
		// Campo:opcao_pgto - Null
		if (chave.equals("lyceum.ly_opc_pgto_cartao_plano.cadastro.campo.opcao_pgto.nao.informado")) {
			// MensagemLyceum.get is taken to return the key itself when it has no entry, so a
			// result equal to chave means no translation and the hard-coded text below is used
			// instead; every branch below follows the same pattern.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo opcao_pgto não informado.";
			}
			
		// Campo:opcao_pgto - Tamanho
		} else if (chave.equals("lyceum.ly_opc_pgto_cartao_plano.cadastro.tamanho.campo.opcao_pgto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo opcao_pgto não permitido.";
			}
			
		// Campo:planopag - Null
		} else if (chave.equals("lyceum.ly_opc_pgto_cartao_plano.cadastro.campo.planopag.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo planopag não informado.";
			}
			
		// Campo:planopag - Tamanho
		} else if (chave.equals("lyceum.ly_opc_pgto_cartao_plano.cadastro.tamanho.campo.planopag.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo planopag não permitido.";
			}
			
		// Campo:vr_divida_minimo - Null
		} else if (chave.equals("lyceum.ly_opc_pgto_cartao_plano.cadastro.campo.vr_divida_minimo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo vr_divida_minimo não informado.";
			}
			
		// Campo:vr_divida_minimo - Tamanho
		} else if (chave.equals("lyceum.ly_opc_pgto_cartao_plano.cadastro.tamanho.campo.vr_divida_minimo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo vr_divida_minimo não permitido.";
			}
			
		// Campo:vr_divida_minimo - Precisao
		} else if (chave.equals("lyceum.ly_opc_pgto_cartao_plano.cadastro.precisao.campo.vr_divida_minimo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo vr_divida_minimo não permitido.";
			}
			
		// Campo:vr_divida_maximo - Null
		} else if (chave.equals("lyceum.ly_opc_pgto_cartao_plano.cadastro.campo.vr_divida_maximo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo vr_divida_maximo não informado.";
			}
			
		// Campo:vr_divida_maximo - Tamanho
		} else if (chave.equals("lyceum.ly_opc_pgto_cartao_plano.cadastro.tamanho.campo.vr_divida_maximo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo vr_divida_maximo não permitido.";
			}
			
		// Campo:vr_divida_maximo - Precisao
		} else if (chave.equals("lyceum.ly_opc_pgto_cartao_plano.cadastro.precisao.campo.vr_divida_maximo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo vr_divida_maximo não permitido.";
			}
			
		// Campo:aplica_encargos - Tamanho
		} else if (chave.equals("lyceum.ly_opc_pgto_cartao_plano.cadastro.tamanho.campo.aplica_encargos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aplica_encargos não permitido.";
			}
			
		// OpcPgtoCartaoPlano nao cadastrado
		} else if (chave.equals("lyceum.ly_opc_pgto_cartao_plano.cadastro.opcpgtocartaoplano.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "OpcPgtoCartaoPlano não cadastrado.";
			}
			
		// OpcPgtoCartaoPlano ja cadastrado
		} else if (chave.equals("lyceum.ly_opc_pgto_cartao_plano.cadastro.opcpgtocartaoplano.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "OpcPgtoCartaoPlano já cadastrado.";
			}
			
		// Nao existe Planopagtopadrao associado a OpcPgtoCartaoPlano na INSERCAO
		} else if (chave.equals("lyceum.ly_opc_pgto_cartao_plano.cadastro.insercao.nao.permitida.nao.existe.planopagtopadrao.associado.a.opcpgtocartaoplano")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Planopagtopadrao associado a OpcPgtoCartaoPlano.";
			}
			
		// Nao existe Planopagtopadrao associado a OpcPgtoCartaoPlano na ALTERACAO
		} else if (chave.equals("lyceum.ly_opc_pgto_cartao_plano.cadastro.alteracao.nao.permitida.nao.existe.planopagtopadrao.associado.a.opcpgtocartaoplano")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Planopagtopadrao associado a OpcPgtoCartaoPlano.";
			}
			
		// Nao existe OpcPgtoCartao associado a OpcPgtoCartaoPlano na INSERCAO
		} else if (chave.equals("lyceum.ly_opc_pgto_cartao_plano.cadastro.insercao.nao.permitida.nao.existe.opcpgtocartao.associado.a.opcpgtocartaoplano")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe OpcPgtoCartao associado a OpcPgtoCartaoPlano.";
			}
			
		// Nao existe OpcPgtoCartao associado a OpcPgtoCartaoPlano na ALTERACAO
		} else if (chave.equals("lyceum.ly_opc_pgto_cartao_plano.cadastro.alteracao.nao.permitida.nao.existe.opcpgtocartao.associado.a.opcpgtocartaoplano")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe OpcPgtoCartao associado a OpcPgtoCartaoPlano.";
			}
			
		// Outros
		} else {
			// Unknown keys, including foreign-key keys built from an operation other than insercao
			// or alteracao, are returned as the message text itself.
			return chave;
		}
	}

	/**
	 * Validar not null.
	 * 
	 * @param entidade
	 *            [OBJETO]
	 * @param validaIdentity
	 *            [BOLEANO]
	 */
	protected void validarNull(Ly_opc_pgto_cartao_plano entidade, boolean validaIdentity) {
		// Checks run in a fixed order and stop at the first failure, so a row missing both
		// opcao_pgto and planopag reports only opcao_pgto; aplica_encargos is never checked here.
		if (Validacoes.ehNullOuVazio(entidade.getOpcao_pgto()))
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_plano.cadastro.campo.opcao_pgto.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getPlanopag()))
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_plano.cadastro.campo.planopag.nao.informado"));
		// The decimal fields go through the same Validacoes.ehNullOuVazio check as the text field,
		// so whatever that helper treats as empty for a BigDecimal also fails here.
		if (Validacoes.ehNullOuVazio(entidade.getVr_divida_minimo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_plano.cadastro.campo.vr_divida_minimo.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getVr_divida_maximo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_plano.cadastro.campo.vr_divida_maximo.nao.informado"));
	}

	/**
	 * Validar tamanho dos campos.
	 * 
	 * @param entidade
	 *            [OBJETO]
	 */
	protected void validarTamanhoCampos(Ly_opc_pgto_cartao_plano entidade) {
		//Validar tamanho de opcao_pgto - T_NUMERO
		if (entidade.getOpcao_pgto() != null && entidade.getOpcao_pgto().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_plano.cadastro.tamanho.campo.opcao_pgto.nao.permitido"));
		//Validar tamanho de planopag - T_CODIGO
		if (entidade.getPlanopag() != null && entidade.getPlanopag().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_plano.cadastro.tamanho.campo.planopag.nao.permitido"));
		//Validar tamanho de vr_divida_minimo - T_DECIMAL_MEDIO
		BigDecimal number = entidade.getVr_divida_minimo();
		// A null or empty minimum skips the precision check, leaving that case to validarNull.
		if(!Validacoes.ehNullOuVazio(number)) {
			// Rounds to 2 decimal places half-up, then drops trailing zeros before counting
			// digits. For example, 12345678.905 becomes 12345678.91 with precision 10 and passes,
			// while 123456789.01 has precision 11 and is rejected.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			// With trailing zeros stripped, 123456789.00 counts as 123456789, precision 9, and
			// passes even though its 2-decimal form has 11 digits.
			if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_plano.cadastro.tamanho.campo.vr_divida_minimo.nao.permitido"));
			}
		}
		//Validar tamanho de vr_divida_maximo - T_DECIMAL_MEDIO
		number = entidade.getVr_divida_maximo();
		// Same rounding and precision rule as the minimum, reusing the number variable; the
		// maximum is not compared against the minimum anywhere in this class.
		if(!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_plano.cadastro.tamanho.campo.vr_divida_maximo.nao.permitido"));
			}
		}
		//Validar tamanho de aplica_encargos - T_SIMNAO
		if (entidade.getAplica_encargos() != null && entidade.getAplica_encargos().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_plano.cadastro.tamanho.campo.aplica_encargos.nao.permitido"));
	}

	/**
	 * Validar campos.
	 * 
	 * @param entidadeVelha
	 *            [OBJETO]
	 * @param entidadeNova
	 *            [OBJETO]
	 * @param operacao
	 *            (INSERCAO, ALTERACAO, REMOCAO)
	 */
	@Override
	protected void validarCampos(Ly_opc_pgto_cartao_plano entidadeVelha, Ly_opc_pgto_cartao_plano entidadeNova, OperacaoDAO operacao) {
		// Insert has only the new row, so only entidadeNova is checked; the second argument to
		// validarNull is not read by validarNull.
		if(operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if(operacao == OperacaoDAO.REMOCAO) {
			// Removal checks the stored row, so entidadeVelha must be non-null for REMOCAO.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			// Update checks the new row first, so a fault in both rows is reported for the new
			// one; both entities must be non-null.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// The old row is revalidated too, so an update fails if the stored row itself breaks
			// the null or size rules.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Validar primary key.
	 * 
	 * @param entidadeVelha
	 *            [OBJETO]
	 * @param entidadeNova
	 *            [OBJETO]
	 * @param operacao
	 *            (INSERCAO, ALTERACAO, REMOCAO)
	 */
	@Override
	protected void validarPrimaryKey(Ly_opc_pgto_cartao_plano entidadeVelha, Ly_opc_pgto_cartao_plano entidadeNova, OperacaoDAO operacao) {
		// REMOCAO treats a null key as not found, whereas ALTERACAO and INSERCAO skip the lookup
		// when getPK is null and let that case pass.
		if (operacao == OperacaoDAO.REMOCAO) {
			//Validar OpcPgtoCartaoPlano cadastrado REMOCAO
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opc_pgto_cartao_plano.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_plano.cadastro.opcpgtocartaoplano.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			//Validar OpcPgtoCartaoPlano cadastrado ALTERACAO
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opc_pgto_cartao_plano.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_plano.cadastro.opcpgtocartaoplano.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			//Validar OpcPgtoCartaoPlano ja cadastrado INSERCAO
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_opc_pgto_cartao_plano.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_plano.cadastro.opcpgtocartaoplano.ja.cadastrado"));
		}
	}

	/**
	 * Validar foreign key Planopagtopadrao.
	 * 
	 * @param entidadeVelha
	 *            [OBJETO]
	 * @param entidadeNova
	 *            [OBJETO]
	 * @param operacao
	 *            (INSERCAO, ALTERACAO, REMOCAO)
	 */
	protected void validarForeignKeyFkOpcPagCartPpPpp(Ly_opc_pgto_cartao_plano entidadeVelha, Ly_opc_pgto_cartao_plano entidadeNova, OperacaoDAO operacao) {
		// Removal needs no parent check, so REMOCAO returns without querying.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//Validar Planopagtopadrao na INSERCAO/ALTERACAO
			if (entidadeNova.getPlanopag() == null) 
				return;
			
			// On update an unchanged planopag skips the query; entidadeVelha must be non-null here
			// or equals on its getter throws.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPlanopag().equals(entidadeVelha.getPlanopag())) {
				return;
			}
			
			// DISTINCT 1 only tests for existence; the named parameter :planopag is bound from the
			// map below.
			String query = " SELECT DISTINCT 1 FROM LY_PLANOPAGTOPADRAO WHERE  LY_PLANOPAGTOPADRAO.PLANOPAG = :planopag ";
			
			Map<String, Object> params = new HashMap<>();
			params.put("planopag", entidadeNova.getPlanopag());
			
			// The message key inserts the lowercased operation, so INSERCAO yields the key ending
			// in insercao.nao.permitida... and ALTERACAO the alteracao key, both listed in
			// getErrorMessage.
			if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_opc_pgto_cartao_plano.cadastro." + operacao.toString().toLowerCase() 
								+ ".nao.permitida.nao.existe.planopagtopadrao.associado.a.opcpgtocartaoplano"));
			}
		}
	}
	
	/**
	 * Validar foreign key OpcPgtoCartao.
	 * 
	 * @param entidadeVelha
	 *            [OBJETO]
	 * @param entidadeNova
	 *            [OBJETO]
	 * @param operacao
	 *            (INSERCAO, ALTERACAO, REMOCAO)
	 */
	protected void validarForeignKeyFkOpcPgCarPlaOpcPgCar(Ly_opc_pgto_cartao_plano entidadeVelha, Ly_opc_pgto_cartao_plano entidadeNova, OperacaoDAO operacao) {
		// Same pattern as the Planopagtopadrao check, but for opcao_pgto against
		// LY_OPC_PGTO_CARTAO; REMOCAO does nothing.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//Validar OpcPgtoCartao na INSERCAO/ALTERACAO
			if (entidadeNova.getOpcao_pgto() == null) 
				return;
			
			// An unchanged opcao_pgto on update skips the lookup; equals compares the boxed
			// values, so the same number of the same type counts as unchanged.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOpcao_pgto().equals(entidadeVelha.getOpcao_pgto())) {
				return;
			}
			
			String query = " SELECT DISTINCT 1 FROM LY_OPC_PGTO_CARTAO WHERE  LY_OPC_PGTO_CARTAO.OPCAO_PGTO = :opcao_pgto ";
			
			Map<String, Object> params = new HashMap<>();
			params.put("opcao_pgto", entidadeNova.getOpcao_pgto());
			
			// A missing parent raises the operation-specific message, so inserting opcao_pgto 7
			// with no LY_OPC_PGTO_CARTAO row for 7 fails with the insercao key.
			if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_opc_pgto_cartao_plano.cadastro." + operacao.toString().toLowerCase() 
								+ ".nao.permitida.nao.existe.opcpgtocartao.associado.a.opcpgtocartaoplano"));
			}
		}
	}

	/**
	 * Validar foreign key.
	 * 
	 * @param entidadeVelha
	 *            [OBJETO]
	 * @param entidadeNova
	 *            [OBJETO]
	 * @param operacao
	 *            (INSERCAO, ALTERACAO, REMOCAO)
	 */
	@Override
	protected void validarForeignKey(Ly_opc_pgto_cartao_plano entidadeVelha, Ly_opc_pgto_cartao_plano entidadeNova, OperacaoDAO operacao) {
		// Planopagtopadrao is checked first, so a row with both parents missing reports only the
		// planopag message.
		validarForeignKeyFkOpcPagCartPpPpp(entidadeVelha, entidadeNova, operacao);
		// Runs only when the planopag check did not throw.
		validarForeignKeyFkOpcPgCarPlaOpcPgCar(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Executar a procedure before insert.
	 * 
	 * @param entidade
	 *            [OBJETO]
	 * @return Erro da execusao
	 */
	@Override
	protected String executePrI(Ly_opc_pgto_cartao_plano entidade) {
		// When the procedure is absent, null is returned, which reads as no error and leaves the
		// entity untouched.
		if(!existeEP("a_APrI_LY_OPC_PGTO_CARTAO_PLANO"))
			return null;
		
		// Only the statement is closed by try-with-resources; the connection comes from the
		// repository and is left open for it.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 carries the error text back; parameters 2 to 6 are the columns in
		// getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPC_PGTO_CARTAO_PLANO(?,?,?,?,?,?)}")) {
			
			// The error slot is sent as SQL NULL so that any text read back comes from the
			// procedure.
			stmt.setString(1, null);                                                                             //erro TODO - Verificar tamanho
			// opcao_pgto is sent as a BigDecimal built from its long value; a null stays SQL NULL.
			stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new BigDecimal(entidade.getOpcao_pgto().longValue()) : null); //T_NUMERO
			stmt.setString(3, entidade.getPlanopag());                                                           //T_CODIGO
			stmt.setBigDecimal(4, entidade.getVr_divida_minimo());                                               //T_DECIMAL_MEDIO
			stmt.setBigDecimal(5, entidade.getVr_divida_maximo());                                               //T_DECIMAL_MEDIO
			stmt.setString(6, entidade.getAplica_encargos());                                                    //T_SIMNAO
			
			// Every parameter is registered as output as well, making all six in/out, so the
			// before-insert procedure can rewrite the row before it is stored.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);      //erro TODO - Verificar tamanho
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);      //T_NUMERO
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);      //T_CODIGO
			stmt.registerOutParameter(4, java.sql.Types.DECIMAL);      //T_DECIMAL_MEDIO
			stmt.registerOutParameter(5, java.sql.Types.DECIMAL);      //T_DECIMAL_MEDIO
			stmt.registerOutParameter(6, java.sql.Types.CHAR);         //T_SIMNAO

			// Runs the procedure; any SQLException goes to the catch below.
			stmt.execute();
			
			// A null or empty error string from the procedure is passed on unchanged for the
			// caller to interpret.
			erro = stmt.getString(1);                                                            //erro
			// getLong returns 0 when the procedure leaves the value as SQL NULL, so opcao_pgto
			// comes back as 0 in that case rather than null.
			entidade.setOpcao_pgto(stmt.getLong(2));                                   //T_NUMERO
			entidade.setPlanopag(stmt.getString(3));                                   //T_CODIGO
			entidade.setVr_divida_minimo(stmt.getBigDecimal(4));                       //T_DECIMAL_MEDIO
			entidade.setVr_divida_maximo(stmt.getBigDecimal(5));                       //T_DECIMAL_MEDIO
			entidade.setAplica_encargos(stmt.getString(6));                            //T_SIMNAO
			
			// The entity now holds the procedure's values even when an error text is returned.
			return erro;
		} catch (SQLException e) {
			// Both branches wrap only the driver's message in TechneApplicationException, whatever
			// the error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Executar a procedure after insert.
	 * 
	 * @param entidade
	 *            [OBJETO]
	 * @return Erro da execusao
	 */
	@Override
	protected String executePoI(Ly_opc_pgto_cartao_plano entidade) {
		// The after-insert procedure is optional too; null means nothing ran.
		if(!existeEP("a_APoI_LY_OPC_PGTO_CARTAO_PLANO"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same six-parameter layout as the before-insert call, so one procedure signature serves
		// both.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPC_PGTO_CARTAO_PLANO(?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);                                                                             //erro TODO - Verificar tamanho
			stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new BigDecimal(entidade.getOpcao_pgto().longValue()) : null); //T_NUMERO
			stmt.setString(3, entidade.getPlanopag());                                                           //T_CODIGO
			stmt.setBigDecimal(4, entidade.getVr_divida_minimo());                                               //T_DECIMAL_MEDIO
			stmt.setBigDecimal(5, entidade.getVr_divida_maximo());                                               //T_DECIMAL_MEDIO
			stmt.setString(6, entidade.getAplica_encargos());                                                    //T_SIMNAO
			
			// Only the error slot is registered as output; the row values are input-only, so the
			// entity is not changed after insert.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);      //erro TODO - Verificar tamanho

			stmt.execute();
			
			erro = stmt.getString(1);                                                            //erro
			
			// Returns the procedure's error text, or null if it set none.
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
	 * Executar a procedure before update.
	 * 
	 * @param entidadeNova
	 *            [OBJETO]
	 * @param entidadeVelha
	 *            [OBJETO], entidade persistida no banco de dados
	 * @return Erro da execusao
	 */
	@Override
	protected String executePrU(Ly_opc_pgto_cartao_plano entidadeNova, Ly_opc_pgto_cartao_plano entidadeVelha) {
		// Takes entidadeNova first, but the procedure receives the old row first (parameters 2 to
		// 6) and the new row after it (7 to 11).
		if(!existeEP("a_APrU_LY_OPC_PGTO_CARTAO_PLANO"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Eleven parameters: the error text, then five old values, then five new values.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPC_PGTO_CARTAO_PLANO(?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);                                                                                         //erro TODO - Verificar tamanho
			// Old values are bound as input only, so the procedure can read but not change the
			// stored row's image.
			stmt.setBigDecimal(2, entidadeVelha.getOpcao_pgto() != null ? new BigDecimal(entidadeVelha.getOpcao_pgto().longValue()) : null); //T_NUMERO
			stmt.setString(3, entidadeVelha.getPlanopag());                                                                  //T_CODIGO
			stmt.setBigDecimal(4, entidadeVelha.getVr_divida_minimo());                                                      //T_DECIMAL_MEDIO
			stmt.setBigDecimal(5, entidadeVelha.getVr_divida_maximo());                                                      //T_DECIMAL_MEDIO
			stmt.setString(6, entidadeVelha.getAplica_encargos());                                                           //T_SIMNAO
			// New values start at position 7 and are registered below as in/out so the procedure
			// can adjust them.
			stmt.setBigDecimal(7, entidadeNova.getOpcao_pgto() != null ? new BigDecimal(entidadeNova.getOpcao_pgto().longValue()) : null); //T_NUMERO
			stmt.setString(8, entidadeNova.getPlanopag());                                                                   //T_CODIGO
			stmt.setBigDecimal(9, entidadeNova.getVr_divida_minimo());                                                       //T_DECIMAL_MEDIO
			stmt.setBigDecimal(10, entidadeNova.getVr_divida_maximo());                                                      //T_DECIMAL_MEDIO
			stmt.setString(11, entidadeNova.getAplica_encargos());                                                          //T_SIMNAO
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);      //erro TODO - Verificar tamanho
			// Positions 2 to 6 are not registered, so only the error text and the new row come
			// back.
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);      //T_NUMERO
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);      //T_CODIGO
			stmt.registerOutParameter(9, java.sql.Types.DECIMAL);      //T_DECIMAL_MEDIO
			stmt.registerOutParameter(10, java.sql.Types.DECIMAL);      //T_DECIMAL_MEDIO
			stmt.registerOutParameter(11, java.sql.Types.CHAR);         //T_SIMNAO

			stmt.execute();
			
			erro = stmt.getString(1);                                                            //erro
			// The returned values overwrite entidadeNova; as in before-insert, a SQL NULL
			// opcao_pgto comes back as 0 through getLong.
			entidadeNova.setOpcao_pgto(stmt.getLong(7));                               //T_NUMERO
			entidadeNova.setPlanopag(stmt.getString(8));                               //T_CODIGO
			entidadeNova.setVr_divida_minimo(stmt.getBigDecimal(9));                   //T_DECIMAL_MEDIO
			entidadeNova.setVr_divida_maximo(stmt.getBigDecimal(10));                  //T_DECIMAL_MEDIO
			entidadeNova.setAplica_encargos(stmt.getString(11));                        //T_SIMNAO
			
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
	 * Executar a procedure after update.
	 * 
	 * @param entidadeNova
	 *            [OBJETO]
	 * @param entidadeVelha
	 *            [OBJETO], entidade persistida no banco de dados
	 * @return Erro da execusao
	 */
	@Override
	protected String executePoU(Ly_opc_pgto_cartao_plano entidadeNova, Ly_opc_pgto_cartao_plano entidadeVelha) {
		// The after-update procedure gets the same old-then-new layout but returns only the error
		// text.
		if(!existeEP("a_APoU_LY_OPC_PGTO_CARTAO_PLANO"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same eleven-parameter layout as executePrU so both update procedures share one
		// signature.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPC_PGTO_CARTAO_PLANO(?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);                                                                                         //erro TODO - Verificar tamanho
			stmt.setBigDecimal(2, entidadeVelha.getOpcao_pgto() != null ? new BigDecimal(entidadeVelha.getOpcao_pgto().longValue()) : null); //T_NUMERO
			stmt.setString(3, entidadeVelha.getPlanopag());                                                                  //T_CODIGO
			stmt.setBigDecimal(4, entidadeVelha.getVr_divida_minimo());                                                      //T_DECIMAL_MEDIO
			stmt.setBigDecimal(5, entidadeVelha.getVr_divida_maximo());                                                      //T_DECIMAL_MEDIO
			stmt.setString(6, entidadeVelha.getAplica_encargos());                                                           //T_SIMNAO
			stmt.setBigDecimal(7, entidadeNova.getOpcao_pgto() != null ? new BigDecimal(entidadeNova.getOpcao_pgto().longValue()) : null); //T_NUMERO
			stmt.setString(8, entidadeNova.getPlanopag());                                                                   //T_CODIGO
			stmt.setBigDecimal(9, entidadeNova.getVr_divida_minimo());                                                       //T_DECIMAL_MEDIO
			stmt.setBigDecimal(10, entidadeNova.getVr_divida_maximo());                                                      //T_DECIMAL_MEDIO
			stmt.setString(11, entidadeNova.getAplica_encargos());                                                          //T_SIMNAO
			
			// No row value is registered as output, so entidadeNova and entidadeVelha are left as
			// they were.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);      //erro TODO - Verificar tamanho

			stmt.execute();
			
			erro = stmt.getString(1);                                                            //erro
			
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
	 * Executar a procedure before delete.
	 * 
	 * @param entidade
	 *            [OBJETO]
	 * @return Erro da execusao
	 */
	@Override
	protected String executePrD(Ly_opc_pgto_cartao_plano entidade) {
		// The before-delete procedure gets the stored row; if the procedure does not exist, null
		// is returned.
		if(!existeEP("a_APrD_LY_OPC_PGTO_CARTAO_PLANO"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Six-parameter layout matching the insert procedures.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPC_PGTO_CARTAO_PLANO(?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);                                                                             //erro TODO - Verificar tamanho
			stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new BigDecimal(entidade.getOpcao_pgto().longValue()) : null); //T_NUMERO
			stmt.setString(3, entidade.getPlanopag());                                                           //T_CODIGO
			stmt.setBigDecimal(4, entidade.getVr_divida_minimo());                                               //T_DECIMAL_MEDIO
			stmt.setBigDecimal(5, entidade.getVr_divida_maximo());                                               //T_DECIMAL_MEDIO
			stmt.setString(6, entidade.getAplica_encargos());                                                    //T_SIMNAO
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);      //erro TODO - Verificar tamanho
			// All columns are in/out here as in before-insert, so the procedure can alter the
			// entity passed to the delete.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);      //T_NUMERO
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);      //T_CODIGO
			stmt.registerOutParameter(4, java.sql.Types.DECIMAL);      //T_DECIMAL_MEDIO
			stmt.registerOutParameter(5, java.sql.Types.DECIMAL);      //T_DECIMAL_MEDIO
			stmt.registerOutParameter(6, java.sql.Types.CHAR);         //T_SIMNAO

			stmt.execute();
			
			erro = stmt.getString(1);                                                            //erro
			// Copies the procedure's values back into entidade; a SQL NULL opcao_pgto becomes 0.
			entidade.setOpcao_pgto(stmt.getLong(2));                                   //T_NUMERO
			entidade.setPlanopag(stmt.getString(3));                                   //T_CODIGO
			entidade.setVr_divida_minimo(stmt.getBigDecimal(4));                       //T_DECIMAL_MEDIO
			entidade.setVr_divida_maximo(stmt.getBigDecimal(5));                       //T_DECIMAL_MEDIO
			entidade.setAplica_encargos(stmt.getString(6));                            //T_SIMNAO
			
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
	 * Executar a procedure after delete.
	 * 
	 * @param entidade
	 *            [OBJETO]
	 * @return Erro da execusao
	 */
	@Override
	protected String executePoD(Ly_opc_pgto_cartao_plano entidade) {
		// The after-delete procedure, if it exists, receives the removed row's values.
		if(!existeEP("a_APoD_LY_OPC_PGTO_CARTAO_PLANO"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same six-parameter layout; only the error slot is read back.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPC_PGTO_CARTAO_PLANO(?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);                                                                             //erro TODO - Verificar tamanho
			stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new BigDecimal(entidade.getOpcao_pgto().longValue()) : null); //T_NUMERO
			stmt.setString(3, entidade.getPlanopag());                                                           //T_CODIGO
			stmt.setBigDecimal(4, entidade.getVr_divida_minimo());                                               //T_DECIMAL_MEDIO
			stmt.setBigDecimal(5, entidade.getVr_divida_maximo());                                               //T_DECIMAL_MEDIO
			stmt.setString(6, entidade.getAplica_encargos());                                                    //T_SIMNAO
			
			// Only the error text is output; the deleted entity's values are not modified.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);      //erro TODO - Verificar tamanho

			stmt.execute();
			
			erro = stmt.getString(1);                                                            //erro
			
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
