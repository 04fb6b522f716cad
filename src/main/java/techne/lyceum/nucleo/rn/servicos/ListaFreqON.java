/*
 * Declares two lookups, a filtered search and a removal. removerFrequencia takes year and semester
 * as Strings, while listarListaFreq takes them as Short and Byte.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;

public interface ListaFreqON 
{
    public List<DataMap> listarAnos();
    public List<DataMap> listarPeriodo();
    public List<DataMap> listarListaFreq(Short ano, Byte semestre, String disciplina, String turma, Date dtIni, Date dtFim, String baixa, String reposicao);
    public void removerFrequencia(String lista, String comComponentes, String comBaixas, String comListaImpressa, String agenda, String disciplina, String turma, String ano, String semestre);
}
