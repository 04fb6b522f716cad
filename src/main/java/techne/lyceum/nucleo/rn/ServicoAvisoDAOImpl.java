/*
 * Reads and validates notices in LY_AVISO that are grouped into batches (LOTE).
 * listarLotesComInfoAvisosSemRepeticao first calls listarLotesSemRepeticao to get one row per
 * batch, with a student count and the lowest notice code. It then merges each batch row with the
 * full notice row from obterAviso, which also adds a shortened message built by servicoPessoa.
 * validarOperacao and validarCamposAviso apply the same date rules, using today's date without
 * time from servicoData: the start may not be before today, and the start may not be after the
 * end.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoAvisoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aviso;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("ServicoAvisoDAO")
public class ServicoAvisoDAOImpl extends ServicoAvisoDAOBase implements
		ServicoAvisoDAO {

	@Autowired
	ServicoPessoa servicoPessoa;

	@Autowired
	ServicoData servicoData;

	@Override
	public List<DataMap> listarLotesComInfoAvisosSemRepeticao(String usuario,
			Date dataInicioEnvio, Date dataFimEnvio, Date dataInicioAviso,
			Date dataFimAviso) {
		List<DataMap> listaMap = listarLotesSemRepeticao(usuario,
				dataInicioEnvio, dataFimEnvio, dataInicioAviso, dataFimAviso);
		// A null or empty query result gives a new empty list, so callers never receive null.
		if (listaMap != null && !listaMap.isEmpty()) {
			for (DataMap itemMap : listaMap) {
				Long codAviso = itemMap.getLong("aviso_lote");
				DataMap avisoMap = obterAviso(codAviso);
				if (avisoMap != null) {
					// Columns of the notice row are added to the batch row, and any key already
					// present is replaced by the notice's value.
					itemMap.putAll(avisoMap);
				}
				
			}
			return listaMap;
		}
		return new ArrayList<DataMap>();
	}
	@Override
	public List<DataMap> listarLotesSemRepeticao(String usuario,
			Date dataInicioEnvio, Date dataFimEnvio, Date dataInicioAviso,
			Date dataFimAviso) {

		// GROUP BY LOTE yields one row per batch, and MIN(AVISO) picks its lowest notice code,
		// which obterAviso later expands; every filter below starts with AND because the WHERE
		// clause is already open.
		String consulta = "SELECT DISTINCT LOTE as lote, "
				+ "               COUNT(1) as qtde_alunos, "
				+ "                MIN(AVISO) as aviso_lote "
				+ "FROM LY_AVISO " + "WHERE LOTE is not null ";

		Map<String, Object> params = new HashMap<String, Object>();

		// Each filter is added on its own, so any combination of the five arguments works, and all
		// null leaves only the LOTE condition.
		if (usuario != null || dataInicioEnvio != null || dataFimEnvio != null
				|| dataInicioAviso != null || dataFimAviso != null) {
			if (usuario != null) {
				consulta += "AND USUARIO = :usuario ";
				params.put("usuario", usuario);
			}
			if (dataInicioEnvio != null) {
				consulta += "AND DATA_INCLUSAO >= :dataInicioEnvio ";

				params.put("dataInicioEnvio",
						DataUtil.removeHorario(dataInicioEnvio));
			}
			if (dataFimEnvio != null) {
				consulta += "AND DATA_INCLUSAO <= :dataFimEnvio ";
				params.put("dataFimEnvio",
						DataUtil.removeHorario(dataFimEnvio));
			}
			if (dataInicioAviso != null) {
				consulta += "AND DTINI >= :dataInicioAviso ";
				params.put("dataInicioAviso",
						DataUtil.removeHorario(dataInicioAviso));
			}
			if (dataFimAviso != null) {
				consulta += "AND DTFIM <= :dataFimAviso ";
				params.put("dataFimAviso",
						DataUtil.removeHorario(dataFimAviso));
			}
			
		}
		// GROUP BY must come after every appended AND condition, so this append stays last.
		consulta += "GROUP BY LOTE ";


		return getRepositorio().buscarSqlMap(consulta,
				params);
	}
	@Override
	public DataMap obterAviso(Long codAviso) {
		String consulta = "SELECT DISTINCT * FROM LY_AVISO "
				+ "WHERE AVISO = :codAviso ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAviso", codAviso);

		// No row or an empty row makes the method return null, so callers must check, as
		// listarLotesComInfoAvisosSemRepeticao does.
		DataMap itemMap = (DataMap) getRepositorio().buscaResultadoUnicoSql(
				consulta, params);
		if (itemMap != null && !itemMap.isEmpty()){
	
			// Adds the key mensagem_reduzida next to the original MENSAGEM column.
			itemMap.put("mensagem_reduzida", servicoPessoa.truncarMensagemAviso(itemMap.getString("MENSAGEM")));
			return itemMap;
		}
		return null;
	}

	@Override
	public List<DataMap> listarUsuariosLotesSemRepeticao() {
		String consulta = "SELECT DISTINCT USUARIO as usuario "
				+ "FROM LY_AVISO " + "WHERE LOTE is not null ";
		return getRepositorio().buscarSqlMap(consulta);
	}

	@Override
	public Long obterQuantidadeAlunosPorLote(Long lote) {
		// The SQL Server hint with (nolock) reads without shared locks, so the count can include
		// rows from transactions that have not committed.
		String consulta = "SELECT COUNT(1) as qtde_alunos FROM LY_AVISO with (nolock) "
				+ "WHERE LOTE = :lote ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("lote", lote);

		DataMap itemMap = (DataMap) getRepositorio().buscaResultadoUnicoSql(
				consulta, params);

		// A missing result row counts as 0 students.
		return (itemMap == null) ? 0 : itemMap.getLong("qtde_alunos");
	}

	@Override
	protected void validarOperacao(Ly_aviso entidadeVelha,
			Ly_aviso entidadeNova, OperacaoDAO operacao) {
		// The current date has no time part, so a start date equal to today passes: today the 10th
		// and DTINI the 10th is not after, but DTINI the 9th throws.
		Date dataAtual = servicoData.getDataCorrenteSemHoraDate();
		// Only inserts and changes are checked, so other operations pass without date checks.
		if (operacao == OperacaoDAO.ALTERACAO
				|| operacao == OperacaoDAO.INSERCAO) {
			// Data de início não pode ser anterior à data atual
			if (entidadeNova.getDtini() != null
					&& dataAtual.after(entidadeNova.getDtini())) {
				throw new LyceumException(MensagemLyceum.get("ServicoAvisoDAO.data.inicial.menor.que.data.atual"));
			}

			// Término não pode ser menor que o início.
			if (entidadeNova.getDtfim() != null
					&& entidadeNova.getDtini() != null
					&& entidadeNova.getDtini().after(entidadeNova.getDtfim())) {
				throw new LyceumException(MensagemLyceum.get("ServicoAvisoDAO.data.inicial.maior.que.data.final"));
			}
		}
	}

	@Override
	public void validarCamposAviso(Date dataInicio, Date dataFim) {
		// Both dates are checked as required before they are compared.
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
		Validacoes.validarCampoObrigatorio(dataFim, "Data de Término");

		Date dataAtual = servicoData.getDataCorrenteSemHoraDate();
		if (dataInicio != null && dataAtual.after(dataInicio)) {
			throw new LyceumException(MensagemLyceum.get("ServicoAvisoDAO.data.inicial.menor.que.data.atual"));
		}

		// A start equal to the end is accepted, because only a start strictly after the end
		// throws.
		if (dataFim != null && dataInicio != null
				&& dataInicio.after(dataFim)) {
			throw new LyceumException(MensagemLyceum.get("ServicoAvisoDAO.data.inicial.maior.que.data.final"));
		}
	}

}
