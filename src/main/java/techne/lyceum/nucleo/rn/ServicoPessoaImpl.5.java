package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Spring service registered under the bean name "servicoPessoa". It lists student occurrences and
 * generates person codes.
 */
@Service("servicoPessoa")
public class ServicoPessoaImpl implements ServicoPessoa {
    /**
     * Utilizado para fazer a interação com o banco de dados.
     */
    private Repositorio repositorio;

    /**
     * Lista as ocorrências de um aluno levando em consideração as restrições de acesso do usuário no padaces.
     *
     * @param codAluno Código do aluno
     * @param tipoOcorrencia Tipo da ocorrência
     * @param ano Ano
     * @param turma Turma
     * @param usuario Usuário do sistema
     * @param aprovadas Retornar somente ocorrências aprovadas
     * @return {@link List} de {@link DataMap} com as ocorrências do aluno levando em consideração as restrições de acesso do usuário no padaces
     */
    private List<DataMap> listarOcorrenciasDoAlunoComRestricoesDeAcesso(String codAluno, String tipoOcorrencia, Short ano,
            String turma, String usuario, Boolean aprovadas) {
        StringBuilder consulta = new StringBuilder(
                "SELECT DISTINCT " + " O.ACAO as acao, " + " o.ALUNO as codAluno, " + " o.DATA as data, " + " o.TIPO as tipoOcorrencia, "
                        + " toc.DESCRICAO AS descricaoTipoOcorrencia, " + " o.DATA as dataOcorrencia, " + " o.ANO as ano, " + " o.PERIODO as periodo, "
                        + " (SELECT pl.DESCRICAO FROM LY_PERIODO_LETIVO pl WHERE pl.PERIODO = o.PERIODO AND pl.ANO = o.ANO) AS descricaoPeriodo, "
                        + " o.DISCIPLINA AS codigoDisciplina, " 
                        + " (SELECT d.NOME_COMPL FROM LY_DISCIPLINA d WHERE d.DISCIPLINA = o.DISCIPLINA) AS nomeDisciplina, " 
                        + " o.TURMA as codTurma,  " 
                        + " o.ATIVIDADE as atividade, " 
                        + " o.MOTIVO as motivo, " 
                        + " o.DT_INICIO_ACAO as dataInicioAcao, " 
                        + " o.DT_FIM_ACAO as dataFimAcao, " 
                        + " o.NOTIFICA_RESP_FINAN as notificaResponsavelFinanceiro, " 
                        + " o.NOTIFICA_RESP as notificaResponsavel, "
                        + " o.STATUS as status, " 
                        + " o.USUARIO as usuarioQueRegistrou, "
                        + " o.ORDEM as ordemOcorrencia, " 
                        + " o.DESCRICAO as descricao, " 
                        + " o.EXIGE_CIENCIA as exigeCiencia, " 
                        + " o.DT_CIENTE as dataSubmissaoCiencia, " 
                        + " A.NOME_COMPL as para, "
                        + " A.SIT_ALUNO as situacaoAluno, "
                        + " o.fl_field_01 AS flex_field_01, "
                        + " o.fl_field_01 AS flex_field_02, "
                        + " o.fl_field_01 AS flex_field_03, "
                        + " o.fl_field_01 AS flex_field_04, "
                        + " o.fl_field_01 AS flex_field_05, "
                        + " o.fl_field_01 AS flex_field_06, "
                        + " o.fl_field_01 AS flex_field_07, "
                        + " o.fl_field_01 AS flex_field_08, "
                        + " o.fl_field_01 AS flex_field_09, "
                        + " o.fl_field_01 AS flex_field_10, "
                        + " D.NOME as nomeDisciplina " 
                        + "FROM " 
                        + " LY_OCORRENCIA O " 
                        + "INNER JOIN LY_ALUNO A ON A.ALUNO = O.ALUNO  " 
                        + "INNER JOIN LY_PADACES_TIPO_OCORRENCIA T ON T.TIPO_OCORRENCIA = O.TIPO  "
                        + "INNER JOIN LY_TIPO_OCORRENCIA toc ON toc.TIPO_OCORRENCIA = O.TIPO  "
                        + "INNER JOIN PADUSUARIO S ON s.padaces = t.padaces  "
                        + "INNER JOIN USUARIO U ON U.USUARIO = S.USUARIO AND U.USUARIO = :usuario  "
                        + "LEFT OUTER JOIN LY_DISCIPLINA D ON D.DISCIPLINA = O.DISCIPLINA  "
                        + "WHERE ");

        // The user is bound inside the join with PADUSUARIO. Only occurrence types linked to a
        // padaces of this user are returned. DISTINCT collapses the repeated rows that appear when
        // several of the user's padaces share a type.
        DataMap pars = new DataMap();
        pars.put("usuario", usuario);

        // Each optional filter has the form "column = :x or :x is null". A null argument therefore
        // removes that condition instead of matching nothing.
        consulta.append(" (O.ALUNO = :codAluno or :codAluno is null) and ") ;
        consulta.append(" (O.TIPO = :tipoOcorrencia or :tipoOcorrencia is null) and ") ;
        consulta.append(" (o.ano = :ano or :ano is null) and ") ;
        consulta.append(" (o.turma = :turma or :turma is null) ") ;
        // With this flag set, an occurrence is listed only if it was approved or its type does not
        // require approval.
        if (aprovadas) {
            consulta.append(" and (o.aprovada = 'S' or toc.exige_aprovacao = 'N') ");
        }

        // An empty occurrence type is sent as null, so the "or :tipoOcorrencia is null" clause
        // drops that filter. The other filters are bound as received, and only a null value
        // disables them.
        pars.put("tipoOcorrencia", tipoOcorrencia.isEmpty() ? null : tipoOcorrencia);
        pars.put("codAluno", codAluno);
        pars.put("ano", ano);
        pars.put("turma", turma);

        consulta.append(" ORDER BY o.DATA DESC ");

        List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

        // Fields derived for display: a short title from the description, and "ciente" true
        // exactly when an acknowledgement date was recorded.
        for (DataMap row : resultado) {
            row.put("titulo", truncarMensagemAviso(row.getString("descricao")));
            row.put("ciente", row.get("dataSubmissaoCiencia") != null);
        }

        return resultado;
    }
    
    /**
     * Lista as ocorrências que exigem aprovação dos alunos sob a coordenação informada,
     * unindo a coordenação de curso, a de turma de graduação e a de turma.
     */
    @Override
    public List<DataMap> listarOcorrenciasTurma(String coord, String disciplina, String turma, Short ano, Byte periodo, 
    		                                    Date dataInicio, Date dataFim, String status) {
    	// The coordinator is checked before any query is built, because every branch filters on
    	// it.
    	Validacoes.validarCampoObrigatorio(coord, "Coordenador");
    	
        
        DataMap pars = new DataMap();
        
        // Filter parameters are bound only under this condition. The three "exists" blocks that
        // reference them are appended under the same condition. Keep all four conditions
        // identical, or the query will contain placeholders that were never bound. Filters left
        // null inside the block still switch themselves off through ":x is null".
        if (!Validacoes.ehNullOuVazio(disciplina)|| !Validacoes.ehNullOuVazio(turma) || 
        	!Validacoes.ehNullOuVazio(ano) || !Validacoes.ehNullOuVazio(periodo)) {
            pars.put("disciplina", disciplina);
            pars.put("turma", turma);
            pars.put("ano", ano);
            pars.put("periodo", periodo);
        }
        
        // The date and status filters are built once and appended to each branch of the union.
        // This keeps the same restriction on all three paths.
        String consultaAuxiliar = "";
        
        if(!Validacoes.ehNullOuVazio(dataFim)) {
        	consultaAuxiliar +=  "   and o.DATA <= :dataFim ";
        	pars.put("dataFim", dataFim);
        }
        
        if(!Validacoes.ehNullOuVazio(dataInicio)) {
        	consultaAuxiliar +=  "   and o.DATA >= :dataInicio ";
        	pars.put("dataInicio", dataInicio);
        }
        
        if(!Validacoes.ehNullOuVazio(status)) {
        	consultaAuxiliar +=  "   and o.APROVADA = :status ";
        	pars.put("status", status);
        } else {
        	// With no status given, only occurrences still awaiting approval (APROVADA null) are
        	// returned.
        	consultaAuxiliar +=  "   and o.APROVADA IS NULL ";
        }
        
        // The truncation uses SQL Server string functions. SUBSTRING is 1-based, so starting at 0
        // returns 39 characters. A 50-character description therefore comes back as 39 characters
        // followed by '...', 42 in all. Descriptions of 40 characters or fewer come back
        // unchanged.
        String consulta = " Select distinct a.nome_compl, a.curso, a.turno, a.curriculo, a.serie, a.turma_pref, "
                        + "                 o.aluno, o.data, o.ordem, o.tipo, descricao = "
                        + "                   CASE "
                        + "                     WHEN LEN(o.DESCRICAO) > 40 THEN substring(o.descricao, 0, 40) + '...' "
                        + "                     ELSE o.descricao "
                        + "                   END "
                        + " from ly_coordenacao co, ly_aluno a, LY_OCORRENCIA o, LY_TIPO_OCORRENCIA tpo "
                        + " where co.curso = a.curso "
                        + "   and co.num_func = :coord "
                        + "   and (co.UNID_FISICA is null or (co.UNID_FISICA is not null and co.UNID_FISICA = a.UNIDADE_FISICA)) "
                        + "   and (co.CURRICULO is null or (co.CURRICULO is not null and co.CURRICULO = a.CURRICULO)) "
                        + "   and (co.TURNO is null or (co.TURNO is not null and co.TURNO = a.TURNO)) "
                        + "   and isnull(co.DT_INI,GETDATE())<=GETDATE() "
                        + "   and isnull(co.DT_FIM,GETDATE())>=GETDATE() "
                        + "   and o.TIPO = tpo.TIPO_OCORRENCIA "
                        + "   and tpo.EXIGE_APROVACAO = 'S' "
                        + "   and o.aluno = a.aluno ";
        
        consulta += consultaAuxiliar;
        
        if (!Validacoes.ehNullOuVazio(disciplina) || !Validacoes.ehNullOuVazio(turma) || 
        	!Validacoes.ehNullOuVazio(ano) || !Validacoes.ehNullOuVazio(periodo)) {
            consulta   += "   and exists ("
                        + "          select 1 from ly_matricula m "
                        + "          where m.ALUNO = a.ALUNO "
                        + "            and (:disciplina is null or m.disciplina = :disciplina) "
                        + "            and (:turma is null or m.turma = :turma) "
                        + "            and (:ano is null or m.ano = :ano) "
                        + "            and (:periodo is null or m.semestre = :periodo) "
                        + "   ) ";
        }
        
        // UNION ALL keeps duplicates across the three coordination paths. DISTINCT works only
        // within each branch. A student reached both through course coordination and class
        // coordination is listed once per branch.
        consulta  += " UNION ALL "
                  +  " Select distinct a.nome_compl, a.curso, a.turno, a.curriculo, a.serie, a.turma_pref, "
                  +  "                 o.aluno, o.data, o.ordem, o.tipo, descricao = "
                  +  "                   CASE "
                  +  "                     WHEN LEN(o.DESCRICAO) > 40 THEN substring(o.descricao, 0, 40) + '...' "
                  +  "                     ELSE o.descricao "
                  +  "                   END "
                  +  " from Ly_Grade g, Ly_Turma t, Ly_Disciplina d, ly_coord_turma_graduacao c, ly_matricula m , ly_aluno a, LY_OCORRENCIA o, LY_TIPO_OCORRENCIA tpo "
                  +  " where g.disciplina = d.disciplina "
                  +  "   and d.disciplina = t.disciplina "
                  +  "   and t.disciplina = c.disciplina "
                  +  "   and c.disciplina = m.disciplina "
                  +  "   and t.turma =  c.turma "
                  +  "   and c.turma = m.turma "
                  +  "   and t.semestre = c.periodo "
                  +  "   and c.periodo = m.semestre "
                  +  "   and a.aluno = m.aluno "
                  +  "   and t.sit_turma <> 'Desativada' "
                  +  "   and c.num_func = :coord "
                  +  "   and isnull(c.DT_INI,GETDATE())<=GETDATE() "
                  +  "   and isnull(c.DT_FIM,GETDATE())>=GETDATE() "
                  + "   and o.TIPO = tpo.TIPO_OCORRENCIA "
                  + "   and tpo.EXIGE_APROVACAO = 'S' "
                  +  "   "
                  +  "   and o.aluno = a.aluno ";
        
        consulta += consultaAuxiliar;
       
        if (!Validacoes.ehNullOuVazio(disciplina) || !Validacoes.ehNullOuVazio(turma) || 
        	!Validacoes.ehNullOuVazio(ano) || !Validacoes.ehNullOuVazio(periodo)) {
            consulta   += "   and exists (" 
                       +  "          select 1 from ly_matricula m " 
                       +  "          where m.ALUNO = a.ALUNO " 
                       +  "            and (:disciplina is null or m.disciplina = :disciplina) " 
                       +  "            and (:turma is null or m.turma = :turma) " 
                       +  "            and (:ano is null or m.ano = :ano) " 
                       +  "            and (:periodo is null or m.semestre = :periodo) " 
                       +  "   ) ";
        }
        
        consulta  += " UNION ALL "
                  + " Select Distinct a.nome_compl, a.curso, a.turno, a.curriculo, a.serie, a.turma_pref, "
        		  + "                 o.aluno, o.data, o.ordem, o.tipo, descricao = "
                  + "                   CASE "
                  + "                     WHEN LEN(o.DESCRICAO) > 40 THEN substring(o.descricao, 0, 40) + '...' "
                  + "                     ELSE o.descricao "
                  + "                   END "
                  + " from ly_grade_turma G,ly_disciplina disc, ly_turma t, ly_matricula m, ly_aluno a , ly_coord_turma c, LY_OCORRENCIA o, LY_TIPO_OCORRENCIA tpo "
                  + " where disc.disciplina = g.disciplina "
                  + "   and t.turma = g.turma "
                  + "   and g.turma = m.turma "
                  + "   and t.disciplina = g.disciplina "
                  + "   and g.disciplina = m.disciplina "
                  + "   and t.ano = g.ano "
                  + "   and g.ano = m.ano "
                  + "   and t.semestre = g.semestre "
                  + "   and g.semestre = m.semestre "
                  + "   and m.aluno = a.aluno "
                  + "   and t.sit_turma <> 'Desativada' "
                  + "   and c.num_func = :coord "
                  + "   and c.curso = a.curso "
                  + "   and c.grade_id = g.grade_id "
                  + "   and o.TIPO = tpo.TIPO_OCORRENCIA "
                  + "   and tpo.EXIGE_APROVACAO = 'S' "
                  + "   and o.aluno = a.aluno ";

        consulta += consultaAuxiliar;
       
        if (!Validacoes.ehNullOuVazio(disciplina) || !Validacoes.ehNullOuVazio(turma) || 
        	!Validacoes.ehNullOuVazio(ano) || !Validacoes.ehNullOuVazio(periodo)) {
            consulta   += "   and exists (" 
                       +  "          select 1 from ly_matricula m " 
                       +  "          where m.ALUNO = a.ALUNO " 
                       +  "            and (:disciplina is null or m.disciplina = :disciplina) " 
                       +  "            and (:turma is null or m.turma = :turma) " 
                       +  "            and (:ano is null or m.ano = :ano) " 
                       +  "            and (:periodo is null or m.semestre = :periodo) " 
                       +  "   ) ";
        }
        
        // This ORDER BY applies to the combined result of all three branches.
        consulta  += " order by a.nome_compl ";
                

        // The coordinator is used by all three branches, so it is always bound.
        pars.put("coord", coord);
        List<DataMap> resultado = repositorio.buscarSqlMap(consulta, pars);

        return resultado;
    }
    
    /**
     * Retorna o código máximo utilizado na tabela Pessoa acrescido de 1.
     *
     * @return Próximo código de pessoa, ou 1 quando não há nenhuma pessoa cadastrada
     */
    private Long geraCodigoPessoa() {
        // The query is written against the Pessoa entity and its codPessoa property. The result is
        // cast to Long.
        Long codigoMaximo = (Long) repositorio.buscarPrimeiroCampo("SELECT MAX(p.codPessoa) FROM Pessoa p");

        // MAX over an empty table yields null, so the first code is 1. When the largest code is
        // 41, the next is 42.
        if (codigoMaximo == null) {
            return 1L;
        }

        return codigoMaximo + 1L;
    }
    
}
