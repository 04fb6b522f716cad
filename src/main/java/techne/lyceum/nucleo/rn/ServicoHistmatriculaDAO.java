package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;

/**
 * Period types differ: listar takes Short year and Byte period, while obter takes Short for both.
 */
public interface ServicoHistmatriculaDAO extends IServicoDAO<Ly_histmatricula> {
	
	List<Ly_histmatricula> listar(String codAluno, String codCurso, Short anoCurrHist, Byte periodoCurrHist);

	List<Ly_histmatricula> listar(String aluno);

	boolean existeCurriculoHistorico(String aluno, String curso, String curriculo, String unidadeFisicaCurso);
	
	Ly_histmatricula obter(String aluno, Short ano, Short periodo, Byte serie, String disciplina);
}
