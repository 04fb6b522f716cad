/*
 * Adds one native lookup over LY_OPCOES_PARCELA_COBR on the same base class as
 * ServicoOpcoesParcelaCobrDAOImpl, but with no write checks.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesParcelaCobrDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_parcela_cobr;
import techne.lyceum.util.Validacoes;

@Service("servicoOpcoesParcelaCobrancaDAO")
public class ServicoOpcoesParcelaCobrancaDAOImpl extends ServicoOpcoesParcelaCobrDAOBase implements ServicoOpcoesParcelaCobrancaDAO {

	/**
	 * Empty, so writes through this bean skip the min/max and prazo checks.
	 */
	@Override
	protected void validarOperacao(Ly_opcoes_parcela_cobr entidadeVelha, Ly_opcoes_parcela_cobr entidadeNova, OperacaoDAO operacao) {
		
	}

	@Override
	@Transactional
	public Ly_opcoes_parcela_cobr verificarSePodeUtilizarParcelamentoDeCobrancaOnline(String codCurso, Short ano, Byte periodo) {
		DataMap parametros = new DataMap();
		
		Validacoes.validarCampoObrigatorio(codCurso, "Codigo do Curso");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		
		StringBuilder sql = new StringBuilder(" Select oc.* from LY_OPCOES_PARCELA_COBR oc ");
		sql.append(" Where  utiliza_matricula = 'S' and  oc.curso = :codCurso and oc.ano = :ano ");
		parametros.put("codCurso", codCurso);
		parametros.put("ano", ano);
			
		// A null periodo leaves the period unfiltered.
		if (periodo != null) {
			sql.append(" and oc.periodo = :periodo ");
			parametros.put("periodo", periodo);
		}
		
		// Style 103 converts today to a dd/mm/yyyy string and back, dropping the time, so a prazo
		// dated today still matches. Only rows with UTILIZA_MATRICULA 'S' and a prazo of today or
		// later qualify.
		sql.append(" and convert(datetime, convert(varchar(10), GETDATE(), 103), 103) <= convert(datetime, oc.prazo, 103) ");
		
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql.toString(), parametros, Ly_opcoes_parcela_cobr.class);
	}
}
