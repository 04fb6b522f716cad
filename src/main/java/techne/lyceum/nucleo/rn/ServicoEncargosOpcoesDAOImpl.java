/*
 * DAO service for encargo options per grupo de encargo. validarOperacao caps percentual values at
 * 100 on insert and update, and this class stores values as entered with no scaling. Two read
 * methods list the options with their group description and list the available tipos encargo.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoEncargosOpcoesDAOBase;
import techne.lyceum.nucleo.tabela.Ly_encargos_opcoes;
import techne.lyceum.util.Validacoes;

@Service("servicoEncargosOpcoesDAO")
public class ServicoEncargosOpcoesDAOImpl extends ServicoEncargosOpcoesDAOBase implements ServicoEncargosOpcoesDAO {

	@Override
	protected void validarOperacao(Ly_encargos_opcoes entidadeVelha, Ly_encargos_opcoes entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			// The constant comes first, so a null tipo_calculo simply skips the check. Exactly 100
			// passes, while 100.5 or 150 is rejected with the localized message.
			if ("Percentual".equalsIgnoreCase(entidadeNova.getTipo_calculo()) && entidadeNova.getValor().compareTo(new BigDecimal(100)) > 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoEncargosOpcoesDAO.validarOperacao.valor.percentual.nao.permitido"));
			}
		}
	}

	@Override
	protected void preOperacao(Ly_encargos_opcoes entidadeVelha, Ly_encargos_opcoes entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	public List<Ly_encargos_opcoes> listarEncargosOpcoes(String grupoEncargo) {
		// The inner join leaves out options whose group has no LY_GRUPO_ENCARGOS row, and
		// GE.DESCRICAO is added to E.*. An empty grupoEncargo lists all groups.
		String sql = " SELECT E.*,GE.DESCRICAO FROM LY_ENCARGOS_OPCOES E " + " INNER JOIN LY_GRUPO_ENCARGOS GE ON GE.GRUPO_ENCARGO = E.GRUPO_ENCARGO "
				+ " WHERE 1 = 1 ";

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(grupoEncargo)) {
			sql += " AND E.GRUPO_ENCARGO = :grupoEncargo ";
			params.put("grupoEncargo", grupoEncargo);
		}

		sql += " ORDER BY E.GRUPO_ENCARGO, TIPO_ENCARGO ";

		return getRepositorio().buscarSQLDTO(sql, params, Ly_encargos_opcoes.class);
	}

	@Override
	public List<DataMap> listarTiposEncargo() {
		// Unlike dropTipoEncargos in the cobrança service, no tipo is excluded here.
		String sql = " SELECT TIPO_ENCARGO FROM LY_TIPO_ENCARGOS ORDER BY TIPO_ENCARGO ";

		return getRepositorio().buscarSqlMap(sql);
	}
}
