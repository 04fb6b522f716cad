package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_movimento_temporal;

public interface ServicoMovimentoTemporalDAO extends IServicoDAO<Ly_movimento_temporal> {
	
	
	/**
	 * Year is passed as Short and period as Byte for both the origin and the destination. Results
	 * come back as generic DataMap rows.
	 */
	public List<DataMap> listarStatusMovTemporal(Short anoDestino, Byte periodoDestino, Short anoOrigem, Byte periodoOrigem, String entidade, QueryAttributes atributos);
	
	public List<DataMap> listarEntidadesMovTemporal();
	
	public List<DataMap> listarConsultaContabilCobrancas(String faculdade, String curso, String turno, String aluno, Long codigoLanc, Date dataIni, Date dataFim, Integer tipoCobranca, QueryAttributes atributos);
	
	/**
	 * Year and semester are passed as strings here, unlike the Short and Byte used by
	 * listarStatusMovTemporal.
	 */
	public List<DataMap> listarCobrancasRemoveAtos(String faculdade, String curso, String turno, String ano, String semestre);
	
	public void removeAtosCobranca(String[] codigoCobrancas);
	
	
}
