/*
 * Validates and queries subperiods of an academic period. Before an insert or update is accepted,
 * validarOperacao reads the parent period's start and end dates from LY_PERIODO_LETIVO, matching
 * the entity's ano and periodo. It then requires the subperiod's own dates to fall inside that
 * range, with the start not after the end. listar filters subperiods by optional year and period
 * and adds a display label, while existeSubPeriodo looks up a row by its subperiod number.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoSubperiodoLetivoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_subperiodo_letivo;
import techne.lyceum.util.Formatador;

/**
 * Implementação da interface de ServicoSubPeriodoLetivoDAO.
 */
@Service("ServicoSubperiodoLetivoDAO")
public class ServicoSubperiodoLetivoDAOImpl extends ServicoSubperiodoLetivoDAOBase implements ServicoSubperiodoLetivoDAO {
	
	/**
	 * Obtem a data inicial do periodo letivo.
	 * @param entidadeNova Entidade de Ly_subperiodo_letivo.
	 * @return Data inicial do periodo letivo.
	 */
	private Date getDataInicioPeriodoLetivo(Ly_subperiodo_letivo entidadeNova) {
		DataMap param = new DataMap();
		// The constant 1=1 condition lets every filter be appended with a leading AND, keeping the
		// same shape as the other queries here.
		StringBuilder sql = new StringBuilder("SELECT DT_INICIO AS DT_INI FROM LY_PERIODO_LETIVO WHERE 1=1 ");
				
		sql.append("AND ANO = :ano ");
		param.put("ano", entidadeNova.getAno());
		
		sql.append("AND periodo = :periodo ");
		param.put("periodo", entidadeNova.getPeriodo());
				
		DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql.toString(), param);
	
		// DT_INI is the column alias given in the SELECT, so it is the key read back from the
		// single-row result.
		return retorno.getDate("DT_INI");
	}
	
	/**
	 * Obtem a data final do periodo letivo.
	 * @param entidadeNova Entidade de Ly_subperiodo_letivo.
	 * @return Data final do periodo letivo.
	 */
	private Date getDataFimPeriodoLetivo(Ly_subperiodo_letivo entidadeNova) {
		DataMap param = new DataMap();
		// Same lookup as the start date, keyed by the same ano and periodo, but returning the
		// period's end date.
		StringBuilder sql = new StringBuilder("SELECT DT_FIM AS DT_FIM FROM LY_PERIODO_LETIVO WHERE 1=1 ");
		sql.append("AND ANO = :ano ");
		param.put("ano", entidadeNova.getAno());
		sql.append("AND periodo = :periodo ");
		param.put("periodo", entidadeNova.getPeriodo());
				
		DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql.toString(), param);
		
		return retorno.getDate("DT_FIM");
	}
		
	@Override
	protected void validarOperacao(Ly_subperiodo_letivo entidadeVelha, Ly_subperiodo_letivo entidadeNova, OperacaoDAO operacao) {
		
		// Any other operation skips every date check. For inserts and updates both period dates
		// are queried, even when the subperiod has no dates.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			
			Date DataInicioPeriodoLetivo = getDataInicioPeriodoLetivo(entidadeNova);
			Date DataInicioSubperiodoLetivo = entidadeNova.getDt_inicio();
			
			Date DataFimPeriodoLetivo = getDataFimPeriodoLetivo(entidadeNova);
			Date DataFimSubperiodoLetivo = entidadeNova.getDt_fim();
			
			// Only applies when both dates are present. For example, a start of the 10th and an
			// end of the 5th gives compareTo > 0 and is rejected, while equal dates pass, so a
			// one-day subperiod is allowed.
			if (!Validacoes.ehNullOuVazio(DataInicioSubperiodoLetivo) && !Validacoes.ehNullOuVazio(DataFimSubperiodoLetivo) && (DataInicioSubperiodoLetivo.compareTo(DataFimSubperiodoLetivo) > 0)) {
				throw new LyceumException(MensagemLyceum.get("ServicoSubperiodoLetivoDAO.validarOperacao.data.inicio.nao.pode.ser.maior.que.o.fim"));
			}
			
			// If the subperiod has a start, the period must have one too, and the subperiod may
			// not begin earlier. If the subperiod has no start but the period does, the start
			// becomes required, and the message shows the period's formatted start.
			if (!Validacoes.ehNullOuVazio(DataInicioSubperiodoLetivo)) {
				if (Validacoes.ehNullOuVazio(DataInicioPeriodoLetivo)) {
					throw new LyceumException(MensagemLyceum.get("ServicoSubperiodoLetivoDAO.validarOperacao.data.inicio.periodo.letivo.nao.informada"));
				}else if (DataInicioSubperiodoLetivo.compareTo(DataInicioPeriodoLetivo) < 0) {
					throw new LyceumException(MensagemLyceum.getReplace("ServicoSubperiodoLetivoDAO.validarOperacao.data.inicio.subperiodo.deve.ser.apos",
							Formatador.obterDataFormatada(DataInicioPeriodoLetivo, Formatador.FormatDateEnum.DiaMesAnoCompleto)));
				}
			}else if (!Validacoes.ehNullOuVazio(DataInicioPeriodoLetivo)) {
				throw new LyceumException(MensagemLyceum.getReplace("ServicoSubperiodoLetivoDAO.validarOperacao.informe.data.inicio.subperiodo.que.deve.ser.apos",
						Formatador.obterDataFormatada(DataInicioPeriodoLetivo, Formatador.FormatDateEnum.DiaMesAnoCompleto)));
			}
			
			// Mirrors the start rules for the end date: the subperiod may end on the period's last
			// day but not after it, and it needs an end whenever the period has one.
			if (!Validacoes.ehNullOuVazio(DataFimSubperiodoLetivo)) {
				if (Validacoes.ehNullOuVazio(DataFimPeriodoLetivo)) {
					throw new LyceumException(MensagemLyceum.get("ServicoSubperiodoLetivoDAO.validarOperacao.data.fim.periodo.letivo.nao.informada"));	
				}else if (DataFimSubperiodoLetivo.compareTo(DataFimPeriodoLetivo) > 0) {
					throw new LyceumException(MensagemLyceum.getReplace("ServicoSubperiodoLetivoDAO.validarOperacao.data.fim.subperiodo.deve.ser.anterior",
							Formatador.obterDataFormatada(DataFimPeriodoLetivo, Formatador.FormatDateEnum.DiaMesAnoCompleto)));
				}
			}else if (!Validacoes.ehNullOuVazio(DataFimPeriodoLetivo)) {
				throw new LyceumException(MensagemLyceum.getReplace("ServicoSubperiodoLetivoDAO.validarOperacao.informe.data.fim.subperiodo.que.deve.ser.anterior",
						Formatador.obterDataFormatada(DataFimPeriodoLetivo, Formatador.FormatDateEnum.DiaMesAnoCompleto)));
			}
			
		}
		
	}
	
	/**
     * {@inheritDoc}
     */
    @Override
	public List<Ly_subperiodo_letivo> listar(Short ano, Short periodo) {
		// The label joins PERIODO, ANO and SUBPERIODO with ' - ', in that order, using SQL Server
		// convert and + concatenation.
		StringBuilder  sql = new StringBuilder("SELECT *, convert(varchar,PERIODO) + ' - '+convert(varchar,ANO)+' - '+convert(varchar,SUBPERIODO) as periodo_ano_subperiodo FROM LY_SUBPERIODO_LETIVO WHERE 1=1 ");
		DataMap param = new DataMap();
		
		// A null or empty filter adds no condition, so listar(null, null) returns every subperiod.
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql.append("AND ANO = :ano ");
			param.param("ano", ano);
		}
		
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql.append("AND periodo = :periodo ");
			param.param("periodo", periodo);
		}
		
		// Puts the latest year and period first, with subperiods in ascending order within each.
		sql.append("ORDER BY ANO DESC, PERIODO DESC, SUBPERIODO");
		return getRepositorio().buscarSQLDTO(sql.toString(), param, Ly_subperiodo_letivo.class);
	}
	
	@Override
	public Ly_subperiodo_letivo existeSubPeriodo(Byte subPeriodo) {
	   // Matches on the subperiod number only, regardless of year or period.
	   String sql = "select * from Ly_subperiodo_letivo where SUBPERIODO = :subPeriodo";
	   DataMap param = new DataMap();
	   param.put("subPeriodo", subPeriodo);
	   return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_subperiodo_letivo.class);
	}

	
}
