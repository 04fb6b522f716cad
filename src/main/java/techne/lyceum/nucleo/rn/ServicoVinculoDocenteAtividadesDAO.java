package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_vinculo_docente_atividades;

/**
 * Each record is keyed by docente, year, month and type. The implementation rejects a second
 * record with the same four values.
 */
public interface ServicoVinculoDocenteAtividadesDAO 
		extends IServicoDAO<Ly_vinculo_docente_atividades> {
	
	/**
	 * Lista os vínculos de atividades do docente no período
	 * 
	 * @param codDocente Código do Docente
	 * @param anoIni Ano inicial do período
	 * @param mesIni Mês inicial do período
	 * @param anoFim Ano final do período
	 * @param mesFim Mês final do período
	 * @return lista de Ly_vinculo_docente_atividades
	 */
	List<Ly_vinculo_docente_atividades> 
		listarVinculoDocenteAtividadesPorDocenteEPeriodo(Long codDocente, Short anoIni, Byte mesIni, Short anoFim, Byte mesFim);
	
	/**
	 * Lista Horas por atividades
	 * 
	 * @param codDocente
	 * @param codUnidadeEnsino
	 * @param ativo
	 * @param contratoTrabalho
	 * @param regimeTrabalho
	 * @param anoIni
	 * @param mesIni
	 * @param anoFim
	 * @param mesFim
	 * @return horas agrupadas por docente, ano, mês e tipo
	 */
	List<DataMap> 
		listarHorasAtividadesPorDadosDocenteEPeriodo(Long codDocente, String codUnidadeEnsino, String ativo, String contratoTrabalho, String regimeTrabalho, Short anoIni, Byte mesIni, Short anoFim, Byte mesFim);
	
	/**
	 * Lista todos os tipos de atividades do docentes
	 * 
	 * @return tipos de atividades, incluindo 'Aula'
	 */
	List<DataMap> listarDocentesTiposAtividades();

	/**
	 * Verificar se existe um cadastro de docente por atividade
	 * 
	 * @param numFunc Código do docente
	 * @param ano
	 * @param mes
	 * @param tipo
	 * @return true caso o cadastro exista
	 */
	Boolean existeVinculoDocenteAtividade(Long numFunc, Short ano, Byte mes, String tipo);
		
}
