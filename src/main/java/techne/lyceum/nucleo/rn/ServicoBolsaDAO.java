package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_bolsa;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;

/**
 * Data access for Ly_bolsa rows.
 */
public interface ServicoBolsaDAO extends IServicoDAO<Ly_bolsa> {

	List<DataMap> listarBolsas(FiltroResumoFinanceiroTD filtro);

	/**
	 * Seven positional filters, several of them String or small numeric types, so argument order
	 * matters at call sites.
	 */
	List<DataMap> listarBolsas(String aluno, Long chave, String candidato, Short ano, Byte periodo, Short serie, Byte turno);

	List<Ly_bolsa> listarBolsasPorAluno(String aluno);

	String geraProximoNumBolsa(String unidEnsino);

	/**
	 * The new matrícula comes first and the previous one second, the reverse of the order in the
	 * method name.
	 */
	void copiaBolsasAlunoAnteriorParaNovoAluno(String novomatr, String matrAnterior);
	
	boolean verificaAlunoTemBolsaIntegralMatricula(String aluno, Short ano, Byte periodo);

}
