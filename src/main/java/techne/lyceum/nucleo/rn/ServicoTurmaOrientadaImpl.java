/*
 * Lists turmas and students linked to docentes through active orientation records, meaning those
 * with no dtFim. listarTurmasOrientadasPeloDocente runs one JPQL query for a single docente with a
 * fully specified curso, turno, curriculo and ingresso. listarTurmasOrientadasDoCoordenador first
 * asks ServicoTurma for the coordinator's matriculated turmas and collects the distinct docentes
 * of those turmas. It then queries the associated turmas those docentes currently orient. Both
 * dependencies arrive through the autowired setters and must be set before either method is
 * called.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.td.FiltroTurmasCoordenadorTD;
import techne.lyceum.nucleo.td.TipoTurma;
import techne.lyceum.util.Validacoes;

/**
 * Implementa as operações relacionadas a turmas orientadas de um docente.
 */
@Service("servicoTurmaOrientada")
public class ServicoTurmaOrientadaImpl  implements ServicoTurmaOrientada {

    /**
     * Runs the JPQL queries of both methods.
     */
    private Repositorio repositorio;
    /**
     * Supplies the coordinator's turmas from which the docente list is built.
     */
    private ServicoTurma servicoTurma;

    @Autowired
    public void setRepositorio(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    @Autowired
    public void setServicoTurma(ServicoTurma servicoTurma) {
        this.servicoTurma = servicoTurma;
    }


    @Override
    public List<DataMap> listarTurmasOrientadasPeloDocente(
        Long codDocente
        ,String codCurso
        ,String turno
        ,String curriculo
        ,Short anoIngresso
        ,Byte semestreIngresso)
    {
		// Walks from the associated turma to its orientation records, then to the docente's
		// orientees and their students. Only students whose turmaPreferencial is that turma are
		// kept. DISTINCT applies to the whole selected row, so a student with matriculas in
		// different situations appears once per situation.
		String consulta = " SELECT DISTINCT "
			+"  al.codAluno as codAluno, "
			+"  al.nomeCompleto as nomeCompleto, "
			+"  pe.codPessoa as codPessoa, "
			+"  ma.numeroChamada as numeroChamada, "
			+"  c.nome as curso, "
			+"  ma.situacaoMatricula as situacaoMatricula "
		    +" FROM "
		    +"      TurmaAssociada ta " 
		    +" JOIN "
		    +"  ta.turmaOrientadors to "
		    +" JOIN "
		    +"  to.docente.orientadoress o "
		    +" JOIN "
		    +"  o.aluno al "
		    +" JOIN "
		    +"  al.pessoa pe "
		    +" JOIN "
		    +"  al.matriculas ma "
		    +" JOIN "
		    +"  al.serie.curriculo.curso c "
		    +" WHERE "
		    +"       ta.turmaAssociada = al.turmaPreferencial "
		    +" and    to.dtFim is null "
		    +" and    to.id.numFunc = :codDocente "
		    +" and    to.id.anoIngresso = :anoIngresso "
		    +" and    to.id.periodoIngresso = :semestreIngresso "
		    +" and    ta.curriculo.curso.curso = :codCurso "
		    +" and    ta.curriculo.turno.codTurno = :turno "
		    +" and    ta.curriculo.id.curriculo = :curriculo ";

    	List<DataMap> alunosOrientados = null;
    	Map<String, Object> pars = new HashMap<String, Object>();
    	
    	// validação
    	Validacoes.validarCampoObrigatorio(codDocente,"Código Docente");
    	Validacoes.validarCampoObrigatorio(anoIngresso,"Ano Ingresso");
    	Validacoes.validarCampoObrigatorio(semestreIngresso,"Semestre Ingresso");
    	Validacoes.validarCampoObrigatorio(codCurso,"Código do  curso");
    	Validacoes.validarCampoObrigatorio(turno,"Turno");
    	Validacoes.validarCampoObrigatorio(curriculo,"Curriculo");
    	
    	// All six values were checked as required above, so every named parameter in the query is
    	// bound to a non-null value.
    	pars.put("codDocente", codDocente);
        pars.put("codCurso",   codCurso);
        pars.put("turno",      turno);
        pars.put("curriculo",  curriculo);
        pars.put("anoIngresso", anoIngresso);
        pars.put("semestreIngresso", semestreIngresso);

        alunosOrientados = this.repositorio.buscarJPQLMap(consulta, pars);

        return alunosOrientados;
    }


    @Override
    public List<DataMap> listarTurmasOrientadasDoCoordenador(Long codCoordenador, FiltroTurmasCoordenadorTD filtroTurma) {
        Validacoes.validarCampoObrigatorio(codCoordenador,"Código do Coordenador");
        StringBuilder queryTurmasOrientadas = null;
        
        List<Long> docentesDasTurmasCoordenadas = new ArrayList<Long>();
        List<DataMap> resultado = new ArrayList<DataMap>();
        
        //Carrego as turmas com os dados de docentes
        List<DataMap> turmasDoCoordenador = this.servicoTurma.listarTurmasDoCoordenador(codCoordenador, filtroTurma, TipoTurma.MATRICULADA);
        
        //Retorno vazio caso nao tenha encontrado turmas
        if(turmasDoCoordenador.isEmpty()){
        	return resultado;
        }
         
        for (DataMap turma : turmasDoCoordenador) {
        	Long codDocente = turma.getLong("codDocente");
        	// Removes duplicates while keeping first-seen order. For turmas taught by docentes 10,
        	// 12 and 10, the list becomes [10, 12].
        	if(!docentesDasTurmasCoordenadas.contains(codDocente)){
        		docentesDasTurmasCoordenadas.add(codDocente);
        	}
        }
        
        // Selects the curriculo, turno, turma and ingresso data of every associated turma in which
        // any of those docentes has an active orientation. The result is limited by docente, not
        // to the coordinator's own turmas.
        queryTurmasOrientadas = new StringBuilder(
        	    "SELECT DISTINCT "+
        	    "cr.id.curso as codCurso, "+
        	    "cs.nome as nomeCurso, "+
        	    "cr.id.turno as turno, "+
        	    "tu.descricao as turnoDescricao, "+
        	    "cr.id.curriculo as curriculo, "+
        	    "ta.turmaAssociada as codTurma, "+
        	    "to.id.anoIngresso as anoIngresso, "+
        	    "to.id.periodoIngresso as semestreIngresso, "+
        	    "to.tipo as tipo, "+
        	    "ta.unidadeFisica as unidadeFisica " +
        	    "FROM TurmaAssociada ta " +
        	    "join ta.curriculo cr " +
        	    "join cr.curso cs " +
        	    "join cr.turno tu " +
        	    "join ta.turmaOrientadors to " +
        	    "join to.docente do " +
        	    "WHERE to.dtFim is null " +
        	    "and do.numFunc in (:docentesDasTurmasCoordenadas) ");

        Map<String, Object> params = new HashMap<String, Object>();  
        params.put("docentesDasTurmasCoordenadas", docentesDasTurmasCoordenadas);
        
        resultado = this.repositorio.buscarJPQLMap(queryTurmasOrientadas.toString(), params);
        
        // A null result is treated as a query failure. A non-null list, even an empty one, is
        // returned as it is.
        if (resultado == null) {
            throw new LyceumInternalException(Mensagem.get("lyceum.bd.erro.na.consulta"));
        }

        return resultado;
    }
    

}
