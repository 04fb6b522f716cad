/*
 * Spring service for AY_EVCONTA rows. It sets linha on insert and refuses removal while
 * substitution rows still use the event's credited or debited account. It also offers a lookup by
 * year and event.
 */
package techne.lyceum.argyros.nucleo.rn.dao;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.argyros.nucleo.rn.daobase.ServicoEvcontaDAOBase;
import techne.lyceum.argyros.nucleo.tabela.Ay_evconta;
import techne.lyceum.util.Validacoes;

@Service("servicoEvcontaDAO")
public class ServicoEvcontaDAOImpl extends ServicoEvcontaDAOBase implements ServicoEvcontaDAO {

	@Override
	protected void preOperacao(Ay_evconta entidadeVelha, Ay_evconta entidadeNova, OperacaoDAO operacao) {
		// Only insertions get linha forced to 1.
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			entidadeNova.setLinha(Byte.parseByte("1"));
		}
	}

	@Override
	protected void validarOperacao(Ay_evconta entidadeVelha, Ay_evconta entidadeNova, OperacaoDAO operacao){
		if (operacao.equals(OperacaoDAO.REMOCAO)) {
			// Only CONTA_BASE is compared, so a substitution row of any year or event that uses
			// either account blocks the removal and raises a LyceumException.
			String sql = "select 1 from AY_CONTASUBST  WHERE CONTA_BASE = :credito  OR CONTA_BASE = :debito ";
			DataMap paramDataMap = new DataMap();
			paramDataMap.put("credito", entidadeVelha.getPlc_conta_creditada_na_ug1());
			paramDataMap.put("debito", entidadeVelha.getPlc_conta_debitada_na_ug1());
			if (getRepositorio().existeRegistroSql(sql, paramDataMap)) {
				throw new LyceumException("Não é possivel fazer a remoção pois existem movimentos específicas vinculadas a esse movimento.");
			}
		}
	}

	@Override
	@Transactional
	public Ay_evconta buscarEvContaPorAnoEvento(Integer ano, Integer evento) {
		// Both arguments are checked as required before any query runs.
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(evento, "Evento");

		String sql = "SELECT * FROM AY_EVCONTA";
		sql = sql + " WHERE ORC_ANO = :ano and EVENTO_NUM = :evento";
		DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("evento", evento);
		Ay_evconta result = (Ay_evconta) this.getRepositorio().buscarResultadoUnicoSQLDTO(sql, params,
				Ay_evconta.class);

		return result;
	}
}
