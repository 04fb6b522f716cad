/*
 * Declares, on top of the generic IServicoDAO contract for Ly_comp_imagem, an insert, an update
 * and a removal, each keyed by student, discipline, class, year and period.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_comp_imagem;

public interface ServicoCompImagemDAO  extends IServicoDAO<Ly_comp_imagem> {

	void insereComposicaoImagemTransTurma(String aluno, String disciplina, String turma, Short ano,
			Byte periodo);

	void alteraComposicaoImagemTransTurma(String aluno, String disciplina, String turma, Short ano,
			Byte periodo);

	void removeCompImagem(String aluno, String disciplina, String turma, Short ano, Byte periodo);

}
