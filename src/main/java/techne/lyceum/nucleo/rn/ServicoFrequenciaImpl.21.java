package techne.lyceum.nucleo.rn;

import static techne.lyceum.util.Validacoes.validarCampoObrigatorio;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.td.AulasDadasPorGrupoTD;
import techne.lyceum.nucleo.td.FaltasPorGrupoDoAlunoTD;

@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia{

    private Repositorio repositorio;

    private ServicoTurma servicoTurma;
    
    private ServicoAvaliacao servicoAvaliacao;

    @Override
    public List<DataMap> listarCabecalhoRelatorioDiarioFrequencia(String disciplina, String turma, Short ano, Byte semestre, String subdisciplina) {
        // Columns come out in display order: roll-call number (optional), name, code, course
        // (optional), total absences, one column per frequency group, then status. Row keys in
        // carregarLinhasGridFaltasHistorico use the same ids.
        List<DataMap> colunas = new ArrayList<>();

        validarCampoObrigatorio(disciplina, "C\u00f3digo da Disciplina");
        validarCampoObrigatorio(turma, "C\u00f3digo da Turma");
        validarCampoObrigatorio(ano, "Ano");
        validarCampoObrigatorio(semestre, "Semestre");

        // The roll-call number column is optional; row data only fills it when ultNumChamada is
        // non-null.
        if(servicoTurma.verificarSeUtilizaNumeroDeChamada(turma, disciplina, ano, semestre)) {
        	DataMap colunaNumChamada = new DataMap();
    		colunaNumChamada.put("id","numeroChamada");
    		colunaNumChamada.put("nomeColuna","Nº Chamada");
    		colunaNumChamada.put("readOnly",true);
    		colunaNumChamada.put("width",30);
    		colunas.add(colunaNumChamada);
        }
        
        DataMap colunaNomeAluno = new DataMap();
        colunaNomeAluno.put("id","nomeAluno");
        colunaNomeAluno.put("nomeColuna","Nome do Aluno");
        colunaNomeAluno.put("readOnly",true);
        colunaNomeAluno.put("width",400);
        colunas.add(colunaNomeAluno);

        DataMap colunaNumAluno = new DataMap();
        colunaNumAluno.put("id","codAluno");
        colunaNumAluno.put("nomeColuna","Código do Aluno");
        colunaNumAluno.put("readOnly",true);
        colunaNumAluno.put("width",50);
        colunas.add(colunaNumAluno);

        if (verificarSeExibeCurso()) {
            DataMap colunaCodCurso = new DataMap();
            colunaCodCurso.put("id", "curso");
            colunaCodCurso.put("nomeColuna", "Curso");
            colunaCodCurso.put("readOnly", true);
            colunaCodCurso.put("width", 50);
            colunas.add(colunaCodCurso);

        }
        
        DataMap colunaFaltas = new DataMap();
        colunaFaltas.put("id", "faltas");
        colunaFaltas.put("nomeColuna", "Faltas");
        colunaFaltas.put("readOnly", true);
        colunaFaltas.put("width", 30);
        colunas.add(colunaFaltas);

        List<DataMap> listaAulas = listarFrequenciaTurma(disciplina, turma, ano, semestre, subdisciplina);

        for (DataMap aula : listaAulas) {
        	String freq = aula.get("freq") != null ? aula.getString("freq") : null;

            DataMap coluna = new DataMap();
            // The id "grupo-<freq>" must match the row keys written in
            // carregarLinhasGridFaltasHistorico. A null freq yields "grupo-null".
            coluna.put("id", new StringBuilder().append("grupo-").append(freq).toString());
            coluna.put("nomeColuna", freq);
            coluna.put("readOnly", true);
            coluna.put("width", 30);
            colunas.add(coluna);
        }

        DataMap colunaSituacaoHistorico = new DataMap();
        colunaSituacaoHistorico.put("id", "situacaoHistorico");
        colunaSituacaoHistorico.put("nomeColuna", "Situação");
        colunaSituacaoHistorico.put("readOnly", true);
        colunaSituacaoHistorico.put("width", 50);
        colunas.add(colunaSituacaoHistorico);

        return colunas;
    }

    @Override
    public List<DataMap> carregarLinhasGridFaltasHistorico(List<DataMap> listaAlunos, Boolean ehDocenteTurma, Long ultNumChamada, Boolean dolExibeCurso,
            Boolean dolOrientLancaNotafalta, List<DataMap> listaFrequenciaTurma, DataMap frequenciaHistorico, Boolean dolAlteraFrequencia, String disciplina,
            String turma, Short ano, Byte semestre) {
        List<DataMap> linhasGrid = new ArrayList<>();
    	
        for (DataMap aluno : listaAlunos) {
        	DataMap dadosFrequencia = new DataMap();
        	DataMap celulasReadOnly = new DataMap();
        	
        	// Matches the optional roll-call column in the header.
        	if(ultNumChamada != null) {
        		dadosFrequencia.put("numeroChamada", aluno.getLong("num_chamada"));
        	}
        	
            dadosFrequencia.put("nomeAluno", aluno.getString("nome_compl"));
            dadosFrequencia.put("codAluno", aluno.getString("aluno"));

            // The Boolean flags are unboxed, so ehDocenteTurma, dolExibeCurso,
            // dolOrientLancaNotafalta and dolAlteraFrequencia must not be null.
            if (dolExibeCurso) {
                dadosFrequencia.put("curso", aluno.getString("curso"));
            }

            // The student's total absences are keyed "<aluno>_faltas", e.g. "123_faltas".
            dadosFrequencia.put("faltas", frequenciaHistorico.getBigDecimal(aluno.getString("aluno") + "_faltas"));

            for (DataMap frequencia : listaFrequenciaTurma) {

                // Per-group absences are keyed "<aluno>_<freq>", e.g. "123_A" for student "123" in
                // group "A".
                Long faltas = frequenciaHistorico.getLong(aluno.getString("aluno") + "_" + frequencia.getString("freq"));
                
                Boolean dolAlterarFrequenciaAcumulada = dolAlteraFrequencia;
                
                // If the caller forbids editing, a group may still be edited when no student has
                // absences in it yet. A null total keeps it locked.
                if(!dolAlteraFrequencia) {
                
                	Integer totalAlunosFaltantes = obterTotalAlunosComFaltas(disciplina, turma, ano,
                            semestre, frequencia.getString("freq"));
                	
                    if(totalAlunosFaltantes != null) {
                	   
                    	dolAlterarFrequenciaAcumulada = totalAlunosFaltantes.equals(0);
                    }
                    
                }
                
                // Both branches store the absence count; only this branch leaves the cell
                // editable. That needs editing allowed, a group not marked 'N' for on_line, and
                // the user being the class teacher or the advisor flag being set. on_line must be
                // present, or the equals call throws.
                if (dolAlterarFrequenciaAcumulada && !frequencia.getCharacter("on_line").equals('N') 
                		&& (ehDocenteTurma || dolOrientLancaNotafalta)) {
                	
                	String grupoFrequencia = frequencia.getString("freq");
                	dadosFrequencia.put("grupo-" + grupoFrequencia, faltas);
                                       
                } else {
                	
                	String grupoFrequencia = frequencia.getString("freq");
                    dadosFrequencia.put("grupo-" + grupoFrequencia, faltas);
                    celulasReadOnly.put("grupo-" + grupoFrequencia, true);
                                 	                	
                }
            }

            dadosFrequencia.put("situacaoHistorico", aluno.getString("situacao_hist"));
            
            // The row carries the class context so lancarFaltasHistorico can rebuild disciplina,
            // turma, ano and semestre from the row alone.
            dadosFrequencia.put("disciplina", disciplina);
            dadosFrequencia.put("turma", turma);
            dadosFrequencia.put("ano", ano);
            dadosFrequencia.put("semestre", semestre);
            
            // Maps column id to true for cells the grid must not let the user edit.
            dadosFrequencia.put("celulasReadOnly", celulasReadOnly);
            	
            linhasGrid.add(dadosFrequencia);
        }

        return linhasGrid;
    }
    
    @Transactional
    @Override
    public void lancarFaltasHistorico(DataMap alunoEFaltas, Boolean permiteRemoverPreMatricula, Boolean permiteAlterarDadosHistorico) {

        List<DataMap> listaGruposFrequencia = new ArrayList<DataMap>();

        for (String chave : alunoEFaltas.keySet()) {

            // Every key containing "grupo-" is a per-group absence cell. These keys come from the
            // column ids built in listarCabecalhoRelatorioDiarioFrequencia, e.g. "grupo-A".
            if (chave.contains("grupo-")) {

                DataMap grupoFalta = new DataMap();

                // The group code is the key without the prefix, e.g. "grupo-A" becomes "A".
                String grupoFrequencia = chave.replaceAll("grupo-", "");
                grupoFalta.put("codGrupoDeFrequencia", grupoFrequencia);
                grupoFalta.put("qtdFaltas", alunoEFaltas.get(chave));

                listaGruposFrequencia.add(grupoFalta);

            }

        }

        String aluno = alunoEFaltas.get("codAluno") != null ? alunoEFaltas.getString("codAluno") : null;
        String nomeAluno = alunoEFaltas.get("nomeAluno") != null ? alunoEFaltas.getString("nomeAluno") : null;
        String disciplina = alunoEFaltas.get("disciplina") != null ? alunoEFaltas.getString("disciplina") : null;
        String turma = alunoEFaltas.get("turma") != null ? alunoEFaltas.getString("turma") : null;
        Short ano = alunoEFaltas.get("ano") != null ? alunoEFaltas.getShort("ano") : null;
        Byte semestre = alunoEFaltas.get("semestre") != null ? alunoEFaltas.getByte("semestre") : null;
        String situacaoHistorico = alunoEFaltas.get("situacaoHistorico") != null ? alunoEFaltas.getString("situacaoHistorico") : null;

        FaltasPorGrupoDoAlunoTD faltasPorGrupo = new FaltasPorGrupoDoAlunoTD();
        faltasPorGrupo.setCodAluno(aluno);
        faltasPorGrupo.setNomeCompleto(nomeAluno);
        faltasPorGrupo.setListaGruposFreq(listaGruposFrequencia);
        faltasPorGrupo.setSituacaoMatricula(situacaoHistorico);
        faltasPorGrupo.setDisciplina(disciplina);
        faltasPorGrupo.setTurma(turma);
        faltasPorGrupo.setAno(ano);
        faltasPorGrupo.setPeriodo(semestre);

        lancarFaltasPorGruposDeFrequenciaHistorico(faltasPorGrupo);
        
        // Runs after the per-group absences are written and before the per-group counts are
        // updated. All steps share one transaction.
        servicoAvaliacao.atualizarNotaHistoricoFinal(aluno,disciplina,turma,ano,semestre, permiteRemoverPreMatricula, permiteAlterarDadosHistorico);

        for(DataMap gf : listaGruposFrequencia) {

        	AulasDadasPorGrupoTD aulasDadasPorGrupo = new AulasDadasPorGrupoTD();
        	aulasDadasPorGrupo.setDisciplina(disciplina);
        	aulasDadasPorGrupo.setTurma(turma);
        	aulasDadasPorGrupo.setAno(ano);
        	aulasDadasPorGrupo.setPeriodo(semestre);
            
        	String codGrupoDeFrequencia = gf.get("codGrupoDeFrequencia") != null ? gf.getString("codGrupoDeFrequencia") : null;
        	aulasDadasPorGrupo.setCodGrupoDeFrequencia(codGrupoDeFrequencia);
        	
        	// A null or empty cell value becomes a null quantity instead of failing BigDecimal
        	// parsing.
        	BigDecimal qtdFaltas = gf.get("qtdFaltas") != null && !gf.getString("qtdFaltas").isEmpty() ? gf.getBigDecimal("qtdFaltas") : null;
        	aulasDadasPorGrupo.setQtdAulasDadas(qtdFaltas);        	
        	
        	alterarQtdAulasDadasPorGrupoDeFrequencia(aulasDadasPorGrupo);

        }
        
    }

    @Transactional
    @Override
    public boolean verificaUsoFaltaDiaria(String codDisciplina, String codTurma, Short ano, Byte semestre) {

        validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        validarCampoObrigatorio(codTurma, "Código da Turma");
        validarCampoObrigatorio(ano, "Ano");
        validarCampoObrigatorio(semestre, "Semestre");

        StringBuilder sql = new StringBuilder();
        sql.append("select 1 from LY_LISTA_FREQ ");
        sql.append(" where DISCIPLINA = :codDisciplina ");
        sql.append(" and TURMA = :codTurma ");
        sql.append(" and ANO = :ano ");
        sql.append(" and SEMESTRE = :semestre ");

        DataMap params = new DataMap();
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("semestre", semestre);

        // True when at least one LY_LISTA_FREQ row exists for this class and term.
        if (repositorio.existeRegistroSql(sql.toString(), params)) {
            return true;
        } else {
            return false;
        }

    }



    @Override
    public List<DataMap> listarFrequenciasTurma(String disciplina, Short ano, Byte semestre, String turma) {
        validarCampoObrigatorio(disciplina, "Disciplina");
        validarCampoObrigatorio(ano, "Ano");
        validarCampoObrigatorio(semestre, "Semestre");
        validarCampoObrigatorio(turma, "Turma");

        Map<String, Object> parametros = new HashMap<>();
        parametros.put("disciplina", disciplina);
        parametros.put("ano", ano);
        // The ly_freq table calls the term column periodo, so semestre is bound under that name.
        parametros.put("periodo", semestre);
        parametros.put("turma", turma);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" select ");
        consultaSQL.append(" freq as freq_id, ");
        consultaSQL.append(" descricao ");
        consultaSQL.append(" from ly_freq ");
        consultaSQL.append(" where disciplina = :disciplina ");
        consultaSQL.append(" and ano = :ano ");
        consultaSQL.append(" and periodo = :periodo ");
        consultaSQL.append(" and turma = :turma ");
        // Groups come out in the configured display order.
        consultaSQL.append(" order by ordem ");

        List<DataMap> frequenciasTurma = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
        return frequenciasTurma;
    }

    @Override
    public String obterDescricaoFrequencia(String disciplina, Short ano, Byte periodo, String turma,
            String freqId) {

        Map<String, Object> parametros = new HashMap<>();
        parametros.put("disciplina", disciplina);
        parametros.put("ano", ano);
        parametros.put("periodo", periodo);
        parametros.put("turma", turma);
        parametros.put("freqId", freqId);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" select ");
        consultaSQL.append(" descricao ");
        consultaSQL.append(" from ly_freq ");
        consultaSQL.append(" where disciplina = :disciplina ");
        consultaSQL.append(" and ano = :ano ");
        consultaSQL.append(" and periodo = :periodo ");
        consultaSQL.append(" and turma = :turma ");
        consultaSQL.append(" and freq = :freqId ");
        consultaSQL.append(" order by ordem ");

        // Returns only the first field of the first row. If freq is not unique, the lowest ordem
        // wins.
        return (String) repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
    }

}
