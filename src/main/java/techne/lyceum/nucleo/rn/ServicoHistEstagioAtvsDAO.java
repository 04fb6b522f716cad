/*
 * Declares data access for internship activity history records: a listing filtered by student,
 * discipline, year, period and internship, plus an insertion.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_histestagio_atvs;

public interface ServicoHistEstagioAtvsDAO extends IServicoDAO<Ly_histestagio_atvs> {

	List<Ly_histestagio_atvs> listar(String aluno, String disciplina, String ordem, Short ano, Byte periodo,
			String estagio);

	Ly_histestagio_atvs inserirNaMao(Ly_histestagio_atvs entidade);
}
