/*
 * Service for dated extra entries of standard timetables. listarHorariosExtras filters by
 * whichever keys are filled. incluirNaMao runs the validation chain itself, inserts the row with
 * native SQL and stores the repository's returned value as the entity's key. validarOperacao,
 * which incluirNaMao calls last, rejects class dates before 1900.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoHorPadraoExtrasDAOBase;
import techne.lyceum.nucleo.tabela.Ly_hor_padrao_extras;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("ServicoHorPadraoExtrasDAO")
public class ServicoHorPadraoExtrasDAOImpl extends ServicoHorPadraoExtrasDAOBase implements ServicoHorPadraoExtrasDAO {

	@Override
	protected void validarOperacao(Ly_hor_padrao_extras entidadeVelha, Ly_hor_padrao_extras entidadeNova, OperacaoDAO operacao) {
		// Only inserts and updates are checked. A Dt_aula in year 1899 throws, while year 1900
		// passes.
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
			int ano = DataUtil.getAno(entidadeNova.getDt_aula());

			if (ano < 1900) {
				throw new LyceumException(MensagemLyceum.get("ServicoHorPadraoExtrasDAO.validacoes.data.invalida"));
			}
		}
	}

	@Override
	public List<Ly_hor_padrao_extras> listarHorariosExtras(String hor_padrao, String dia_semana, String aula) {
		// WHERE 1=1 lets each filled filter be appended with AND, and with every argument empty
		// the whole table is listed. Arguments are strings here, weekday and aula included.
		StringBuilder consulta = new StringBuilder("SELECT * FROM LY_HOR_PADRAO_EXTRAS WHERE 1=1");
		DataMap param = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(hor_padrao)) {
			consulta.append(" AND HOR_PADRAO = :hor_padrao ");
			param.put("hor_padrao", hor_padrao);
		}
		
		if(!Validacoes.ehNullOuVazio(dia_semana)) {
			consulta.append(" AND DIA_SEMANA = :dia_semana ");
			param.put("dia_semana", dia_semana);
		}
		
		if(!Validacoes.ehNullOuVazio(aula)) {
			consulta.append(" AND AULA = :aula ");
			param.put("aula", aula);
		}
		
		return this.getRepositorio().buscarSQLDTO(consulta.toString(), param, Ly_hor_padrao_extras.class);
	}
	
	@Override
	public Ly_hor_padrao_extras incluirNaMao(Ly_hor_padrao_extras entidadeNova) {
		// Runs the validators with no old entity and ends with validarOperacao, so any failure
		// throws before the insert SQL is sent.
		validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);

		String sql = " insert into Ly_hor_padrao_extras (HOR_PADRAO,DIA_SEMANA,AULA,DT_AULA)                              values " +
					 " (:hor_padrao,:dia_semana,:aula,:dt_aula)";
		Map<String, Object> param = new HashMap<>();

		param.put("hor_padrao", entidadeNova.getHor_padrao());
		param.put("dia_semana", entidadeNova.getDia_semana());
		param.put("aula", entidadeNova.getAula());

		param.put("dt_aula", entidadeNova.getDt_aula());

		// The String returned by executaInsert becomes the key via new Long, which throws
		// NumberFormatException if it is not numeric.
		String retorno = this.getRepositorio().executaInsert(sql, param);

		entidadeNova.setChave(new Long(retorno));

		return entidadeNova;
	}
	
}
