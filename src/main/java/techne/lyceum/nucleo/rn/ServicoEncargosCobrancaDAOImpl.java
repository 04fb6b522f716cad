/*
 * DAO service for encargos de cobrança that stores percentual values as fractions. preOperacao
 * divides them by 100 before insert or update, and listar multiplies them back by 100 into
 * VALOR_ALTERADO. The hooks overridden here are declared by ServicoEncargosCobrancaDAOBase.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoEncargosCobrancaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_encargos_cobranca;
import techne.lyceum.nucleo.tabela.Ly_tipo_encargos;

@Service("ServicoEncargosCobrancaDAO")
public class ServicoEncargosCobrancaDAOImpl extends ServicoEncargosCobrancaDAOBase implements ServicoEncargosCobrancaDAO {

	@Override
	public List<Ly_encargos_cobranca> listar(String codigo) {
		// VALOR_ALTERADO restores the entered form: a stored 0.025 with TIPO_CALCULO Percentual
		// comes back as 2.5. Valor rows pass through unchanged, and any other tipo yields null
		// because the CASE has no ELSE.
		String sql = new String("SELECT CASE WHEN  TIPO_CALCULO = 'Percentual' THEN (VALOR*100)" +
				" WHEN TIPO_CALCULO = 'Valor' THEN VALOR END as VALOR_ALTERADO,* FROM LY_ENCARGOS_COBRANCA where 1=1");
		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(codigo)) {
			sql += " and CODIGO_LANC = :codigo";
			param.put("codigo", codigo);
		}

		return getRepositorio().buscarSQLDTO(sql, param, Ly_encargos_cobranca.class);
	}

	@Override
	public List<Ly_tipo_encargos> dropTipoEncargos() {
		// Lists every tipo encargo except LY_DIFBANCO, in alphabetical order.
		String sql = new String("SELECT TIPO_ENCARGO FROM LY_TIPO_ENCARGOS where tipo_encargo <> 'LY_DIFBANCO' ORDER BY TIPO_ENCARGO;");

		return getRepositorio().buscarSQLDTO(sql, Ly_tipo_encargos.class);
	}

	@Override
	protected void validarOperacao(Ly_encargos_cobranca entidadeVelha, Ly_encargos_cobranca entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	protected void preOperacao(Ly_encargos_cobranca entidadeVelha, Ly_encargos_cobranca entidadeNova, OperacaoDAO operacao) {
		// Only inserts and updates of Percentual rows are converted, and the tipo comparison
		// ignores case. An entered 2.5 is stored as 0.025; the exact divide needs no rounding
		// because dividing by 100 always terminates.
		if ((operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
				&& entidadeNova.getTipo_calculo().equalsIgnoreCase("Percentual")) {
			BigDecimal divisorPercentual = new BigDecimal("100");
			entidadeNova.setValor(entidadeNova.getValor().divide(divisorPercentual));// divide o valor por 100
		}
	}
}
