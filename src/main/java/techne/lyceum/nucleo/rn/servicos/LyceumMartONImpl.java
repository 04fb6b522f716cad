/*
 * Backs LyceumMartON by delegating each of its thirteen lookups one-to-one to the injected
 * ServicoLyceumMart. It keeps argument order and adds no filtering, caching or validation. The
 * Secretaria variants call their own matching methods on the same collaborator instead of reusing
 * the plain ones.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoLyceumMart;

@Service("lyceumMartON")
public class LyceumMartONImpl implements LyceumMartON 
{
    /**
     * A package-private collaborator set by field injection. Spring fills it after construction,
     * and code in the same package can read or replace it directly.
     */
    @Autowired
    ServicoLyceumMart servicoLyceumMart;

    @Override
    public List<DataMap> listarTiposCursos() 
    {
        return this.servicoLyceumMart.listarTiposCursos();
    }

    @Override
    public List<DataMap> listarAnosLetivos() 
    {
        return this.servicoLyceumMart.listarAnosLetivos();
    }

    /**
     * The year arrives as a Short and is forwarded unchanged, null included.
     */
    @Override
    public List<DataMap> listarPeriodosLetivos(Short ano) 
    {
        return this.servicoLyceumMart.listarPeriodosLetivos(ano);
    }

    @Override
    public List<DataMap> buscaUnidadesEnsino(String codUnidadeEnsino, String nomeUnidadeEnsino) 
    {
        return this.servicoLyceumMart.buscaUnidadesEnsino(codUnidadeEnsino, nomeUnidadeEnsino);
    }

    /**
     * The ativos flag is passed through as the raw String received. This class gives it no
     * meaning.
     */
    @Override
    public List<DataMap> buscaCursos(String codCurso, String nomeCurso, String codFaculdade, String ativos) 
    {
        return this.servicoLyceumMart.buscaCursos(codCurso, nomeCurso, codFaculdade, ativos);
    }

    /**
     * Scoped by the codCurso, codTurno, codCurriculo triple in that order. All three are Strings,
     * so the order must match the collaborator's parameters exactly.
     */
    @Override
    public List<DataMap> listarSeries(String codCurso, String codTurno, String codCurriculo) 
    {
        return this.servicoLyceumMart.listarSeries(codCurso, codTurno, codCurriculo);
    }

    @Override
    public List<DataMap> listarGruposDisciplinas(String codCurso, String codTurno, String codCurriculo) 
    {
        return this.servicoLyceumMart.listarGruposDisciplinas(codCurso, codTurno, codCurriculo);
    }

    /**
     * From here on, each Secretaria method mirrors one above and calls the collaborator's own
     * Secretaria counterpart.
     */
    @Override
    public List<DataMap> listarAnosLetivosSecretaria()
    {
        return this.servicoLyceumMart.listarAnosLetivosSecretaria();
    }

    @Override
    public List<DataMap> listarPeriodosLetivosSecretaria(Short ano)
    {
        return this.servicoLyceumMart.listarPeriodosLetivosSecretaria(ano);
    }

    @Override
    public List<DataMap> buscaUnidadesEnsinoSecretaria(String codUnidadeEnsino, String nomeUnidadeEnsino)
    {
        return this.servicoLyceumMart.buscaUnidadesEnsinoSecretaria(codUnidadeEnsino, nomeUnidadeEnsino);
    }

    @Override
    public List<DataMap> buscaCursosSecretaria(String codCurso, String nomeCurso, String codFaculdade, String ativos)
    {
        return this.servicoLyceumMart.buscaCursosSecretaria(codCurso, nomeCurso, codFaculdade, ativos);
    }

    @Override
    public List<DataMap> listarSeriesSecretaria(String codCurso, String codTurno, String codCurriculo)
    {
        return this.servicoLyceumMart.listarSeriesSecretaria(codCurso, codTurno, codCurriculo);
    }

    @Override
    public List<DataMap> listarGruposDisciplinasSecretaria(String codCurso, String codTurno, String codCurriculo)
    {
        return this.servicoLyceumMart.listarGruposDisciplinasSecretaria(codCurso, codTurno, codCurriculo);
    }
}
