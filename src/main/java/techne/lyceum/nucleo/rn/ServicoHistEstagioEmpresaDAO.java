/*
 * Contract for a student's internship company records: a listing by the six-part key and a direct
 * insert that returns the entity with its new key.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_histestagio_empresa;

public interface ServicoHistEstagioEmpresaDAO extends IServicoDAO<Ly_histestagio_empresa> {
  List<Ly_histestagio_empresa> listar(String aluno, String disciplina, String ordem, Short ano, Byte periodo, String estagio);
  Ly_histestagio_empresa inserirNaMao(final Ly_histestagio_empresa entidadeNova);
}
