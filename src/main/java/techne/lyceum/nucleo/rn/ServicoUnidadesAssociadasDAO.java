package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_unidades_associadas;

/**
 * Data access for associations between teaching units and physical units.
 */
public interface ServicoUnidadesAssociadasDAO
    extends IServicoDAO<Ly_unidades_associadas> {
  

  /**
   * Retorna um registro de Ly_unidades_associadas, preenchido com
   * codigo da unidade ensino e unidade física, caso
   * exista alguma associação com esses parâmetros.
   * 
   * @param codUnidadeEnsino
   * @param codUnidadeFisica
   * @return Ly_unidades_associadas
   */
  Ly_unidades_associadas obter(String codUnidadeEnsino, String codUnidadeFisica);

  /**
   * Retorna lista de códigos das unidades físicas associadas à unidade de ensino.
   * caso não exista associações, retorna null
   * 
   * @param codUnidadeEnsino
   * @return List<String> codUnidadeFisica
   */
  List<String> listarCodigosUnidadesFisicasDaUnidadeEnsino(String codUnidadeEnsino);

  /**
   * Exact-match filters; a null argument leaves its filter out.
   */
  @SuppressWarnings("rawtypes")
  List<DataMap> listar(String codUnidadeEnsinoExato, String codUnidadeFisicaExato);

  /**
   * Associations together with the full names of both units.
   */
  List<Ly_unidades_associadas> listarVwFaculdade(String unidEnsino, String unidFisica);

}
