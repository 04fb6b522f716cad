/*
 * Contract for a student's internship documents: a listing by the six-part key and a direct insert
 * that returns the entity with its generated key.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_histestagio_docs;

public interface ServicoHistEstagioDocsDAO extends IServicoDAO<Ly_histestagio_docs> {
  List<Ly_histestagio_docs> listar(String aluno, String disciplina, String ordem, Short ano, Byte periodo, String estagio);
  Ly_histestagio_docs inserirNaMao(final Ly_histestagio_docs entidadeNova);
}
