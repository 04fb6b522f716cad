package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_comp_imagem;

/**
 * Composition-image operations addressed by concurso, colaborador, composicao, disciplina and
 * tipoAula.
 */
public interface ServicoCompImagemDAO  extends IServicoDAO<Ly_comp_imagem> {

	void insereComposicaoImagemTransTurma(String concurso, String colaborador, String composicao, Short disciplina,
			Byte tipoAula);

	void alteraComposicaoImagemTransTurma(String concurso, String colaborador, String composicao, Short disciplina,
			Byte tipoAula);

	void removeCompImagem(String concurso, String colaborador, String composicao, Short disciplina, Byte tipoAula);

}
