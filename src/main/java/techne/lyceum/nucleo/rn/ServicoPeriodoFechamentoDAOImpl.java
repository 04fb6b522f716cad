/*
 * Reads closing-period rows of LY_PERIODO_FECHAMENTO for a unit and checks them before they are
 * written. Both list methods build a named-parameter SQL string and a matching parameter map, then
 * pass them to the repository's buscarSQLDTO, which maps each row to Ly_periodo_fechamento.
 * validarOperacao overrides a base-class hook and acts only on insert and update.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.rn.dao.ServicoPeriodoFechamentoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_periodo_fechamento;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service(value = "ServicoPeriodoFechamentoDAO")
public class ServicoPeriodoFechamentoDAOImpl extends ServicoPeriodoFechamentoDAOBase 
	implements ServicoPeriodoFechamentoDAO {

	@Override
	public List<Ly_periodo_fechamento> listar(String unidade) {
		// Unidade is required, so every query from this method is limited to one unit.
		Validacoes.validarCampoObrigatorio(unidade, "Unidade");
		String sql = "SELECT * FROM LY_PERIODO_FECHAMENTO WHERE unidade = :unidade ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("unidade", unidade);
		return getRepositorio().buscarSQLDTO(sql, params, Ly_periodo_fechamento.class);
	}
	
	@Override
	public List<Ly_periodo_fechamento> listarPorAnoMes(String unidade, Short ano, Byte mes){
		Validacoes.validarCampoObrigatorio(unidade, "Unidade");
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_PERIODO_FECHAMENTO WHERE unidade = :unidade ");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("unidade", unidade);
		// Year and month are optional filters, and each clause is appended only when its value is
		// given; with a year and a null month, the query returns every month of that year for the
		// unit.
		if(!Validacoes.ehNullOuVazio(ano)){
			sql.append(" AND ano  = :ano ");
			params.put("ano", ano);
		}
		if(!Validacoes.ehNullOuVazio(mes)){
			sql.append(" AND mes  = :mes ");
			params.put("mes", mes);
		}
		return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_periodo_fechamento.class);
	}
	
	@Override
	protected void validarOperacao(Ly_periodo_fechamento entidadeVelha, Ly_periodo_fechamento entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// The stored month must lie in 1..12.
			if(entidadeNova.getMes() < 1 || entidadeNova.getMes() > 12 ){
				throw new LyceumException(Mensagem.get("ServicoPeriodoFechamentoDAO.mes.valor.invalido"));
			}
			// The month from DataUtil.getMes is compared after adding one, so it is read as
			// zero-based. A start date whose getMes is 2 must be stored with mes 3, and the date's
			// year must equal ano.
			if(DataUtil.getMes(entidadeNova.getData_ini_fechamento()) +1 != entidadeNova.getMes() || DataUtil.getAno(entidadeNova.getData_ini_fechamento()) != entidadeNova.getAno()){
				throw new LyceumException(Mensagem.get("ServicoPeriodoFechamentoDAO.data.ini.fechamento.diferente.do.ano.mes"));
			}
		}
	}

}
