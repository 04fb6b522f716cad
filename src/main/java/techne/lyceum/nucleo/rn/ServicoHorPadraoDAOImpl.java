/*
 * Implements the standard-timetable service with native SQL run through the inherited repository.
 * It returns typed rows for LY_HOR_PADRAO, column maps for its extras table and for extras joined
 * by date, and a distinct list of period times from LY_HOR_OPER. Filters are appended one clause
 * and one named parameter at a time. validarOperacao guards inserts and updates with
 * required-field checks and a start-not-after-end check.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoHorPadraoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;
import techne.lyceum.nucleo.tabela.Ly_hor_padrao;
import techne.lyceum.util.Validacoes;

@Service("servicoHorPadraoDAO")
public class ServicoHorPadraoDAOImpl extends ServicoHorPadraoDAOBase implements ServicoHorPadraoDAO {
	
	/**
	 * Filters only on non-null arguments, so an empty string is still bound and matched; for
	 * example, horPadrao given as an empty string returns only rows whose HOR_PADRAO equals it.
	 * With all three arguments null, the always-true 1 = 1 returns the whole table.
	 */
	@Override
	@Transactional
	public List<Ly_hor_padrao> listar(String horPadrao, Short aula, Byte diaSemana){
		String consulta = "SELECT * FROM LY_HOR_PADRAO WHERE 1 = 1 ";

		Map<String, Object> params = new HashMap<String, Object>();
		if(horPadrao!= null){
			consulta += "AND HOR_PADRAO = :horPadrao ";
			params.put("horPadrao",horPadrao);
		}
		if(aula!= null){
			consulta += "AND AULA = :aula ";
			params.put("aula",aula);
		}
		if(diaSemana!= null){
			consulta += "AND DIA_SEMANA = :diaSemana ";
			params.put("diaSemana",diaSemana);
		}

		  return this.getRepositorio().buscarSQLDTO(consulta, params, Ly_hor_padrao.class);
	}

	@Override
	@Transactional
	public Ly_hor_padrao obter(String horPadrao, Short aula, Byte diaSemana){

		// All three keys are bound together, and buscarResultadoUnicoDTO yields a single row that
		// is cast to the typed entity.
		String consulta = "SELECT * FROM LY_HOR_PADRAO WHERE HOR_PADRAO = :horPadrao AND AULA = :aula AND DIA_SEMANA = :diaSemana ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("horPadrao", horPadrao);
		params.put("aula", aula);
		params.put("diaSemana", diaSemana);
		return (Ly_hor_padrao)this.getRepositorio().buscarResultadoUnicoDTO(consulta, params, Ly_hor_padrao.class);
	}

	@Override
	@Transactional
	public List<DataMap> listarHorarioPadraoExtras(String horPadrao, Short aula, Byte diaSemana) {

		// Uses the same three-key match as obter, but over the extras table. It returns column
		// maps and may return several rows.
		String consulta = "SELECT * FROM " +
						  "LY_HOR_PADRAO_EXTRAS WHERE " +
						  "HOR_PADRAO = :horPadrao AND AULA = :aula AND DIA_SEMANA = :diaSemana ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("horPadrao", horPadrao);
		params.put("aula", aula);
		params.put("diaSemana", diaSemana);

		return this.getRepositorio().buscarSqlMap(consulta, params);
	}
	
	@Transactional
	@Override
	public List<Ly_hor_padrao> listarHorarios(){
		// Fixed column list with no filter and no ordering.
		StringBuilder consulta = new StringBuilder("SELECT HOR_PADRAO,DIA_SEMANA, AULA, HORAINI_AULA, HORAFIM_AULA, QTDE_AULA, TIPO, FREQUENCIA FROM LY_HOR_PADRAO ");
		return getRepositorio().buscarSQLDTO(consulta.toString(),Ly_hor_padrao.class);
	}
	
	@Override
	public List<Ly_hor_oper> listarAulas(String faculdade, String turno, Byte diaSemana, Short aula) {
		DataMap param = new DataMap();
		// CONVERT style 108 renders hh:mi:ss and VARCHAR(5) keeps hh:mi, so a period from 08:00 to
		// 08:50 gives AULA_HORARIOS '08:00 - 08:50'. DISTINCT collapses rows with identical aula
		// and times, such as the same period in several units when no unit filter is set.
		String consulta = "SELECT DISTINCT AULA, HORAINI_AULA, HORAFIM_AULA, CONVERT(VARCHAR(5),HORAINI_AULA, 108)+' - '+CONVERT(VARCHAR(5),HORAFIM_AULA, 108) as AULA_HORARIOS FROM LY_HOR_OPER where 1 = 1 ";
		
		if (!Validacoes.ehNullOuVazio(faculdade)) {
			consulta += " and FACULDADE = :faculdade";
			param.put("faculdade", faculdade);
		}
		if (!Validacoes.ehNullOuVazio(turno)) {
			consulta += " and turno = :turno";
			param.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(diaSemana)) {
			consulta += " and DIA_SEMANA = :diaSemana";
			param.put("diaSemana", diaSemana);
		}
		
		if (!Validacoes.ehNullOuVazio(aula)) {
			consulta += " and AULA = :aula";
			param.put("aula", aula);
		}
		
		consulta += " ORDER BY HORAINI_AULA, HORAFIM_AULA ";		

		// With no filter filled, the parameterless overload is used, since the query then holds no
		// named parameters.
		if (param.isEmpty()) {
			return this.getRepositorio().buscarSQLDTO(consulta, Ly_hor_oper.class);
		}
		
		return this.getRepositorio().buscarSQLDTO(consulta, param, Ly_hor_oper.class);
	}
	
	@Override
	protected void validarOperacao(Ly_hor_padrao entidadeVelha, Ly_hor_padrao entidadeNova, OperacaoDAO operacao) {
		// Checks run for inserts and updates only, so deletes pass. Equal start and end times are
		// accepted; only a start later than the end throws, for example 10:00 to 09:50.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {

			Validacoes.validarCampoObrigatorio(entidadeNova.getHor_padrao(), "Ano");
			Validacoes.validarCampoObrigatorio(entidadeNova.getDia_semana(), "Dia Semana");
			Validacoes.validarCampoObrigatorio(entidadeNova.getAula(), "Aula");			

			if (entidadeNova.getHoraini_aula() != null && entidadeNova.getHorafim_aula() != null) {

				if (entidadeNova.getHoraini_aula().compareTo(entidadeNova.getHorafim_aula()) > 0) {
					throw new LyceumException(MensagemLyceum.get("ServicoHorPadraoDAO.validarOperacao.horInicial.nao.pode.ser.maior.que.horFinal"));
				}
			}
		}
	}

	@Override
	public List<DataMap> listarHorarioPadraoPelaData(Date diaAula) {

		// A null or empty date returns an empty list without querying, so the same test below
		// always holds when it is reached.
		if (Validacoes.ehNullOuVazio(diaAula)) {
			return new ArrayList<>();
		}

		// Joins each standard period to its extras on the full three-column key and keeps those
		// dated on diaAula. Columns of both tables come back in each map.
		String consulta = "SELECT * FROM LY_HOR_PADRAO HP INNER JOIN LY_HOR_PADRAO_EXTRAS HPE ON HPE.AULA = HP.AULA AND HPE.DIA_SEMANA = HP.DIA_SEMANA AND HPE.HOR_PADRAO = HP.HOR_PADRAO WHERE 1 = 1 ";

		Map<String, Object> params = new HashMap<String, Object>();
		if(!Validacoes.ehNullOuVazio(diaAula)) {
			consulta += "AND HPE.DT_AULA = :diaAula ";
			params.put("diaAula",diaAula);
		}

		return this.getRepositorio().buscarSqlMap(consulta, params);
	}

}
