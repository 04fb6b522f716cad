/*
 * Contract for the Ly_movimento_temporal service. Its queries return loosely typed DataMap rows:
 * status by a year/month range and entity, the list of entities, accounting views of charges
 * filtered by student, holder CPF, CNPJ or name, charge number, date range and event number, and
 * the charges offered to removeAtosCobranca. It also declares that removal itself, for an array of
 * charge codes.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_movimento_temporal;

public interface ServicoMovimentoTemporalDAO extends IServicoDAO<Ly_movimento_temporal> {
	
	
	public List<DataMap> listarStatusMovTemporal(Short anoInicial, Byte mesInicial, Short anoFinal, Byte mesFinal, String entidade, QueryAttributes queryAttributes);
	
	public List<DataMap> listarEntidadesMovTemporal();
	
	public List<DataMap> listarConsultaContabilCobrancas(String codAluno, String cpfTitular, String cnpjTitular, String nomeTitular, Long cobranca, Date dtIni, Date dtFim, Integer eventoNum, QueryAttributes queryAttributes);
	
	public List<DataMap> listarCobrancasRemoveAtos(String cobranca, String codAluno, String cpfTitular, String cnpjTitular, String nomeTitular);
	
	public void removeAtosCobranca(String[] cobrancas);
	
	
}
