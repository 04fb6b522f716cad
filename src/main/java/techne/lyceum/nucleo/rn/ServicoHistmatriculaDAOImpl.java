/*
 * Reads and validates academic history records (Ly_histmatricula rows) for a Spring service. The
 * filtered listar joins each record with institution, discipline, academic period and elective
 * group data. It then stores an HTML-colored description on each row, based on curriculum checks
 * done by the discipline service. validarOperacao, the hook overridden from the base class, runs
 * on insert and update: it normalizes flex fields, rejects disallowed or out-of-range grades and
 * fills a missing ordem. It also reconciles the concept grade with the numeric grade. The private
 * helpers issue single-row or first-field queries through getRepositorio() and fall back to
 * defaults when nothing is found.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoHistmatriculaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.Validacoes;

@Service("servicoHistmatriculaDAO")
public class ServicoHistmatriculaDAOImpl extends ServicoHistmatriculaDAOBase implements ServicoHistmatriculaDAO {
	/**
	 * Supplies Ly_opcoes per student in listar and per faculty and course in validarOperacao.
	 */
	private ServicoOpcoes servicoOpcoes;
	private ServicoMatricula servicoMatricula;
	private ServicoHistoricoDocenteDAO servicoHistoricoDocente;
	private ServicoNotaHistmatrDAO servicoNotaHistmatr;
	private ServicoFaltaHistmatrDAO servicoFaltaHistmatr;
	private ServicoNotaObsHistmatrDAO servicoNotaObsHistmatr;
	/**
	 * Used by validarFlexFieldsDaHistMatr to check each filled FL_FIELD value and replace it with
	 * the value returned.
	 */
	private ServicoFlexFields servicoFlexFields;
	
	/**
	 * Read by colorir to load the student's course, shift and curriculum for each listed row.
	 */
	@Autowired
	private ServicoAlunoDAO servicoAlunoDAO;
	
	/**
	 * Answers the curriculum membership checks that choose the color in colorir.
	 */
	@Autowired
	private ServicoDisciplina servicoDisciplina;
	
	@Autowired
	public void setServicoFlexFields(ServicoFlexFields servicoFlexFields) {
		this.servicoFlexFields = servicoFlexFields;
	}
	@Autowired
	public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
		this.servicoOpcoes = servicoOpcoes;
	}
	@Autowired
	public void setServicoMatricula(ServicoMatricula servicoMatricula) {
		this.servicoMatricula = servicoMatricula;
	}
	@Autowired
	public void setServicoHistoricoDocenteDAO(ServicoHistoricoDocenteDAO servicoHistoricoDocente) {
		this.servicoHistoricoDocente = servicoHistoricoDocente;
	}
	@Autowired
	public void setServicoNotaHistmatrDAO(ServicoNotaHistmatrDAO servicoNotaHistmatr) {
		this.servicoNotaHistmatr = servicoNotaHistmatr;
	}
	@Autowired
	public void setServicoFaltaHistmatrDAO(ServicoFaltaHistmatrDAO servicoFaltaHistmatr) {
		this.servicoFaltaHistmatr = servicoFaltaHistmatr;
	}
	@Autowired
	public void setServicoNotaObsHistmatrDAO(ServicoNotaObsHistmatrDAO servicoNotaObsHistmatr) {
		this.servicoNotaObsHistmatr = servicoNotaObsHistmatr;
	}
	
	@Override
	public List<Ly_histmatricula> listar(String aluno, String codInstituicao, Short ano, Byte periodo) {
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		
		// op may be null, which keeps the default table LY_DISCIPLINA.
		Ly_opcoes op = servicoOpcoes.obterOpcoesAluno(aluno);
		
		String tabelaDisciplina = "LY_DISCIPLINA";
		
		// Only the option value "S" switches the join to VW_DISCIPLINA; the table name is
		// concatenated into the SQL because a table name cannot be a bound parameter.
		if( op != null && op.getRestringe_disc_hist().equals("S"))
			tabelaDisciplina = "VW_DISCIPLINA";
		
		// The extra columns nome_compl, ESTAGIO, id_reduzida, outra_faculdade and categoria_disc
		// are mapped into each DTO next to the hm columns; the inner joins drop rows whose ordem,
		// discipline or ano/semestre has no match, while the left join keeps rows without an
		// elective group.
		String sql = new StringBuilder()
				.append(" select distinct hm.*, d.nome_compl, d.ESTAGIO, p.id_reduzida, hf.outra_faculdade, g.categoria_disc ")
				.append(" from Ly_histmatricula hm ")
				.append("  inner join Ly_hist_faculdade hf on hm.aluno = hf.aluno ")
				.append(" and  hm.ordem = hf.ordem ")
				.append(" inner join "+tabelaDisciplina+" d on hm.disciplina = d.disciplina ")
				.append(" inner join Ly_periodo_letivo p ")
				.append(" on hm.ano = p.ano ")
				.append("   and hm.semestre = p.periodo   ")
				.append(" left join Ly_grupo_eletivas g on hm.grupo_eletiva = g.grupo_disc")
				.append(" where hm.aluno = :aluno ")
				.append("   and (:codInstituicao is null or :codInstituicao = hf.outra_faculdade)  ")
				.append("   and (:ano is null or :ano = hm.ano) ")
				.append(" and (:periodo is null or :periodo = hm.semestre)")
				.toString();
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);
		param.put("codInstituicao", codInstituicao);
		param.put("ano", ano);
		param.put("periodo", periodo);
		
		List<Ly_histmatricula> lista = getRepositorio().buscarSQLDTO(sql, param, Ly_histmatricula.class);
		// Each row triggers colorir, which loads the student and runs up to four curriculum
		// queries, so the cost grows with the number of rows returned.
		for(Ly_histmatricula item : lista ) {
			 colorir(item, "nome_compl");
		}
		return lista;
	}

	@Override
	public List<Ly_histmatricula> listar(String aluno) {
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		
		String sql = " select * from Ly_histmatricula hm where hm.aluno = :aluno ";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);
		return getRepositorio().buscarSQLDTO(sql, param, Ly_histmatricula.class);
	}
	
	/**
	 * Stores under "descricao_colorida" the value of campoColorir, possibly wrapped in a font tag.
	 * The checks run in a fixed order and the first match wins: in the student's grid gives plain
	 * text; in an equivalent grid gives orange; having a grid equivalent while the situation is
	 * not "APROVADO" (case ignored) also gives orange; in the elective grid gives green; anything
	 * else gives blue.
	 */
	private void colorir(Ly_histmatricula hist, String campoColorir) {
    	// The student is loaded per row because curso, turno and curriculo select the grid every
    	// check below is made against.
    	Ly_aluno aluno = servicoAlunoDAO.obterAluno(hist.getAluno());
    	String curso = aluno.getCurso();
    	String turno = aluno.getTurno();
    	String curriculo = aluno.getCurriculo();
    	String disciplina = hist.getDisciplina();
    	
    	boolean ehDisciplinaGrade = servicoDisciplina.verificarDisciplinaNaGradeCurricular(curso, turno, curriculo, disciplina);
    	if( ehDisciplinaGrade ) {
    		// A discipline of the student's own grid keeps its text without a font tag.
    		hist.put("descricao_colorida", hist.getString(campoColorir)); //preta
    		return;
    	}

    	boolean ehDisciplinaGradeEquivalente = servicoDisciplina.verificarDisciplinaNaGradeEquivalente(hist.getAluno(), curso, turno, curriculo, disciplina);
    	if( ehDisciplinaGradeEquivalente ) {
    		hist.put("descricao_colorida", new StringBuilder().append("<font color = 'orange'>").append(hist.getString(campoColorir)).append("</font>").toString());
    		return;
    	}

    	String disciplinaComEquivalenciaGrade = servicoDisciplina.obterDisciplinaEquivalGrade( curso, turno, curriculo, disciplina);
    	// When a grid equivalent exists but the record is approved, this branch is skipped and the
    	// row falls through to the elective check or to blue.
    	if( ! Validacoes.ehNullOuVazio(disciplinaComEquivalenciaGrade) && !hist.getSituacao_hist().equalsIgnoreCase("APROVADO")) {
    		hist.put("descricao_colorida", new StringBuilder().append("<font color = 'orange'>").append(hist.getString(campoColorir)).append("</font>").toString());
    		return;
    	}

    	boolean ehDisciplinaGradeEletiva = servicoDisciplina.verificarDisciplinaNaGradeEletivas( curso, turno, curriculo, disciplina);
    	if( ehDisciplinaGradeEletiva ) {
    		hist.put("descricao_colorida", new StringBuilder().append("<font color = 'green'>").append(hist.getString(campoColorir)).append("</font>").toString());
    		return;
    	}
    	
    	// Reached only when no grid, equivalence or elective check matched.
    	hist.put("descricao_colorida", new StringBuilder().append("<font color = 'blue'>").append(hist.getString(campoColorir)).append("</font>").toString());

    }
	@Override
	protected void validarOperacao(Ly_histmatricula entidadeVelha, Ly_histmatricula entidadeNova, OperacaoDAO operacao) {
		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			this.validarFlexFieldsDaHistMatr(entidadeNova);
            // obterDadosCurso never returns null; when the student has no course both keys hold
            // null and obterOpcoes receives nulls.
            DataMap curso = this.obterDadosCurso(entidadeNova.getAluno());
            Ly_opcoes op = this.servicoOpcoes.obterOpcoes(curso.getString("FACULDADE"), curso.getString("CURSO"));

            // Under "CALC NAO ALT" an update may not change nota_final or situacao_hist;
            // Objects.equals treats two nulls as equal, so leaving both empty passes.
            if(operacao.equals(OperacaoDAO.ALTERACAO) && op.getGera_nota_hist().equals("CALC NAO ALT")) {
                if(!Objects.equals(entidadeNova.getNota_final(), entidadeVelha.getNota_final()) || !Objects.equals(entidadeNova.getSituacao_hist(), entidadeVelha.getSituacao_hist()))
                    throw new LyceumException(MensagemLyceum.get( "ServicoHistmatriculaDAO.alteracao.nota.situacao.nao.perimitda"));
            }

            // Captured before any conversion below, so the later branches decide on the grades as
            // submitted rather than on values set during this call.
            String notaFinal = entidadeNova.getNota_final();
            BigDecimal notaFinalNum = entidadeNova.getNota_final_num();
            // A missing ordem is read from ly_hist_faculdade for the student and the record's
            // outra_faculdade value.
            if(Validacoes.ehNullOuVazio(entidadeNova.getOrdem())){
                entidadeNova.setOrdem(this.obterOrdem(entidadeNova.getAluno(), entidadeNova.getString("outra_faculdade")));
            }
            DataMap disciplina = this.obterDadosDisciplina(entidadeNova.getDisciplina());
            // Grade rules apply only when TEM_NOTA is "S"; for an unknown discipline
            // obterDadosDisciplina supplies 'N' defaults.
            if(disciplina.getString("TEM_NOTA").equals("S")) {
                String situacao = entidadeNova.getSituacao_hist();
                // In MANUAL mode a final situation of "Rep Nota", "Rep Freq" or "Aprovado"
                // requires nota_final to be present.
                if(!Validacoes.ehNullOuVazio(situacao) && op.getGera_nota_hist().equals("MANUAL") && (situacao.equals("Rep Nota") || situacao.equals("Rep Freq") || situacao.equals("Aprovado")) && notaFinal == null)
                    throw new LyceumException(MensagemLyceum.get("ServicoHistmatriculaDAO.nota.final.obrigatoria"));
                // The range check runs only for disciplines without a concept group (GRUPO_MEDIA
                // null).
                if(notaFinal != null && disciplina.getString("GRUPO_MEDIA") == null) {
                    BigDecimal notaFinalNumAux = notaFinalNum;
                    BigDecimal notaFinalAux;
                    try {
                        // A comma is accepted as decimal separator; a grade that does not parse
                        // becomes zero and so cannot exceed the maximum.
                        notaFinalAux = new BigDecimal(notaFinal.replace(',', '.'));
                    } catch(Exception e) {
                        notaFinalAux = BigDecimal.ZERO;
                    }
                    BigDecimal notaMaxMedia;
                    try {
                        // A missing or unparsable NOTA_MAX_MEDIA becomes 99999. Example with a
                        // maximum of 10: nota_final "10,5" parses to 10.5, which compares greater
                        // and throws.
                        notaMaxMedia = new BigDecimal(disciplina.getString("NOTA_MAX_MEDIA"));
                    } catch(Exception e) {
                        notaMaxMedia = new BigDecimal("99999");
                    }
                    // A missing numeric grade counts as zero and passes the check.
                    if(notaFinalNumAux == null)
                        notaFinalNumAux = BigDecimal.ZERO;
                    if(notaFinalAux.compareTo(notaMaxMedia) > 0)
                        throw new LyceumException(MensagemLyceum.get("ServicoHistmatriculaDAO.nota.final.maior.que.nota.maxima"));
                    if(notaFinalNumAux.compareTo(notaMaxMedia) > 0)
                        throw new LyceumException(MensagemLyceum.get("ServicoHistmatriculaDAO.nota.final.numerica.maior.que.nota.maxima"));
                }
            }
            // When TEM_FREQ is "S", PERC_PRESENCA must be filled.
            if(disciplina.getString("TEM_FREQ").equals("S"))
                Validacoes.validarCampoObrigatorio(entidadeNova.getPerc_presenca(), "PERC_PRESENCA");
            String disciplinaAux = entidadeNova.getDisciplina();
            // For concept-graded disciplines: a non-numeric nota_final with no numeric value gets
            // nota_final_num from ly_conceito. A numeric or empty nota_final with a numeric value
            // instead gets the concept whose range covers that value, and nota_final_num is reset
            // to that concept's own nota. Example: if concept B covered 7 to 8.9 with nota 8, an
            // input of 7.3 would store B and 8.
            if(this.obterGrupoMedia(disciplinaAux) != null) {
                if(this.validarNotaFinal(notaFinal, false) && notaFinalNum == null) {
                    entidadeNova.setNota_final_num(this.converterNotaFinalNum(notaFinal, disciplinaAux));
                } else
                if(!this.validarNotaFinal(notaFinal, false) && notaFinalNum != null) {
                    entidadeNova.setNota_final(this.converterNotaFinalConceito(notaFinalNum, disciplinaAux));
                    entidadeNova.setNota_final_num(this.converterNotaFinalNum(entidadeNova.getNota_final(), disciplinaAux));
                }
            } else
            if(this.validarNotaFinal(notaFinal, true)) {
                BigDecimal notaFinalFormat = this.getFormataNota(notaFinal, disciplinaAux);
                entidadeNova.setNota_final_num(notaFinalFormat);
            }
		}
	}

	private DataMap obterDadosCurso(String aluno) {
        // Returns FACULDADE and CURSO of the student's course, or a map with both keys null when
        // no row matches.
        String consulta = " SELECT C.FACULDADE, C.CURSO " + " FROM LY_CURSO C INNER JOIN LY_ALUNO A " + " ON C.CURSO = A.CURSO " + " WHERE A.ALUNO = :aluno ";
        Map<String,Object> pars = new HashMap<String,Object>();
        pars.put("aluno",aluno);
        DataMap curso = getRepositorio().buscaResultadoUnicoSql(consulta, pars);
        if(curso == null)
        {
            curso = new DataMap();
            curso.put("FACULDADE", null);
            curso.put("CURSO", null);
        }
        return curso;
    }
	private DataMap obterDadosDisciplina(String disciplina) {
        // Defaults for an unknown discipline: no grade, no attendance, no maximum and no concept
        // group.
        String consulta = " SELECT TEM_NOTA, TEM_FREQ, NOTA_MAX_MEDIA, GRUPO_MEDIA " + " FROM LY_DISCIPLINA " + " WHERE DISCIPLINA = :disciplina ";
        Map<String,Object> pars = new HashMap<String,Object>();
        pars.put("disciplina",disciplina);
        DataMap d = getRepositorio().buscaResultadoUnicoSql(consulta,pars);
        if(d == null)
        {
            d = new DataMap();
            d.put("TEM_NOTA", 'N');
            d.put("TEM_FREQ", 'N');
            d.put("NOTA_MAX_MEDIA", null);
            d.put("GRUPO_MEDIA", null);
        }
        return d;
    }
	private BigDecimal getFormataNota(String notaFinal, String disciplina) {
        Map<String,Object> pars = new HashMap<String,Object>();
        pars.put("disciplina",disciplina);
        // IFNULL turns a missing N_CASAS_DEC_MEDIA into 0, which leaves the grade's digits
        // unchanged.
        String consultaSQL = "SELECT {fn IFNULL(N_CASAS_DEC_MEDIA, 0)} FROM LY_DISCIPLINA WHERE DISCIPLINA = :disciplina ";
        BigDecimal numeroCasas = (BigDecimal)getRepositorio().buscaPrimeiroCampoSql(consultaSQL, pars);
        notaFinal = notaFinal.replace(',', '.');
        // Example with 2 places: "7,456" becomes "7.45" by cutting; "7.4" becomes "7.40" because
        // %-2s right-pads with spaces that are then turned into zeros. split with -1 keeps an
        // empty decimal part, so "7." becomes "7.00". A grade without a dot is left as is, and an
        // unparsable result yields 0.
        if(numeroCasas != null && notaFinal.contains(".") && numeroCasas.compareTo(BigDecimal.ZERO) > 0)
        {
            String decimal[] = notaFinal.split("\\.", -1);
            if(decimal[1].length() >= numeroCasas.intValue() && numeroCasas.compareTo(BigDecimal.ZERO) > 0)
                notaFinal = (new StringBuilder(String.valueOf(decimal[0]))).append(".").append(decimal[1].substring(0, numeroCasas.intValue())).toString();
            else
                notaFinal = (new StringBuilder(String.valueOf(decimal[0].toString()))).append(".").append(String.format((new StringBuilder("%-")).append(numeroCasas.toString()).append("s").toString(), new Object[] {
                    decimal[1]
                }).replace(' ', '0')).toString();
        }
        BigDecimal nota;
        try
        {
            nota = new BigDecimal(notaFinal);
        }
        catch(Exception e)
        {
            nota = new BigDecimal(0);
        }
        return nota;
    }
	/**
	 * Picks the concept of the discipline's group whose valor_minimo to valor_maximo range
	 * contains nota; returns null when no range matches.
	 */
	private String converterNotaFinalConceito(BigDecimal nota, String disciplina) {
        Map<String,Object> pars = new HashMap<String,Object>();
        Integer.valueOf(nota.intValue());
        pars.put("nota",nota);
        pars.put("grupo",obterGrupoMedia(disciplina));
        String consultaSQL = " Select Conceito  From ly_conceito  Where grupo = :grupo and        valor_minimo <= :nota and        valor_maximo >= :nota ";
        return (String)getRepositorio().buscaPrimeiroCampoSql(consultaSQL, pars);
    }
	/**
	 * Reverse lookup: the numeric nota of the given concept within the discipline's group.
	 */
	private BigDecimal converterNotaFinalNum(String conceito, String disciplina) {
        Map<String,Object> pars = new HashMap<String,Object>();
        pars.put("conceito",conceito);
        pars.put("grupo",obterGrupoMedia(disciplina));
        String consultaSQL = " Select nota  From ly_conceito  Where grupo = :grupo and        Conceito = :conceito ";
        return (BigDecimal)getRepositorio().buscaPrimeiroCampoSql(consultaSQL, pars);
    }
	/**
	 * Returns ehNumerico when notaFinal parses as a number (comma allowed), its opposite when it
	 * does not, and false for null or empty. So (x, true) means "numeric" and (x, false) means
	 * "non-empty and non-numeric". Example: ("A", false) gives true; ("8,5", false) gives false.
	 */
	private boolean validarNotaFinal(String notaFinal, boolean ehNumerico) {
        boolean valida = ehNumerico;
        try
        {
            new BigDecimal(notaFinal.replace(',', '.'));
        }
        catch(Exception e)
        {
            valida = !ehNumerico;
        }
        if(notaFinal == null || notaFinal.length() == 0)
            valida = false;
        return valida;
    }

	/**
	 * Returns GRUPO_MEDIA, which is null both for disciplines without a group and for unknown
	 * disciplines.
	 */
	private String obterGrupoMedia(String disciplina) {
        Map<String,Object> pars = new HashMap<String,Object>();
        pars.put("disciplina",disciplina);
        String consultaSQL = "SELECT GRUPO_MEDIA FROM LY_DISCIPLINA WHERE DISCIPLINA = :disciplina ";
        return (String)getRepositorio().buscaPrimeiroCampoSql(consultaSQL, pars);
    }

	/**
	 * Reads the ordem of the student's ly_hist_faculdade entry for the given faculty and converts
	 * it through its text form to Short.
	 */
	private Short obterOrdem(String aluno, String faculdade) {
        Map<String,Object> pars = new HashMap<String,Object>();
        pars.put("aluno",aluno);
        pars.put("faculdade",faculdade);
        String consultaSQL = " select ordem from ly_hist_faculdade where  outra_faculdade = :faculdade and  aluno = :aluno ";
        BigDecimal retorno = (BigDecimal)getRepositorio().buscaPrimeiroCampoSql(consultaSQL, pars);
        return new Short(retorno.toString());
    }
	private void validarFlexFieldsDaHistMatr(Ly_histmatricula ly_histmatricula)
    {
        if(ly_histmatricula == null)
            return;
        if(!Validacoes.ehNullOuVazio(ly_histmatricula.getFl_field_01()))
            ly_histmatricula.setFl_field_01(servicoFlexFields.validarFlexField("LY_HISTMATRICULA", "FL_FIELD_01", ly_histmatricula.getFl_field_01()));
        if(!Validacoes.ehNullOuVazio(ly_histmatricula.getFl_field_02()))
            ly_histmatricula.setFl_field_02(servicoFlexFields.validarFlexField("LY_HISTMATRICULA", "FL_FIELD_02", ly_histmatricula.getFl_field_02()));
        if(!Validacoes.ehNullOuVazio(ly_histmatricula.getFl_field_03()))
            ly_histmatricula.setFl_field_03(servicoFlexFields.validarFlexField("LY_HISTMATRICULA", "FL_FIELD_03", ly_histmatricula.getFl_field_03()));
        if(!Validacoes.ehNullOuVazio(ly_histmatricula.getFl_field_04()))
            ly_histmatricula.setFl_field_04(servicoFlexFields.validarFlexField("LY_HISTMATRICULA", "FL_FIELD_04", ly_histmatricula.getFl_field_04()));
        if(!Validacoes.ehNullOuVazio(ly_histmatricula.getFl_field_05()))
            ly_histmatricula.setFl_field_05(servicoFlexFields.validarFlexField("LY_HISTMATRICULA", "FL_FIELD_05", ly_histmatricula.getFl_field_05()));
        if(!Validacoes.ehNullOuVazio(ly_histmatricula.getFl_field_06()))
            ly_histmatricula.setFl_field_06(servicoFlexFields.validarFlexField("LY_HISTMATRICULA", "FL_FIELD_06", ly_histmatricula.getFl_field_06()));
        if(!Validacoes.ehNullOuVazio(ly_histmatricula.getFl_field_07()))
            ly_histmatricula.setFl_field_07(servicoFlexFields.validarFlexField("LY_HISTMATRICULA", "FL_FIELD_07", ly_histmatricula.getFl_field_07()));
        if(!Validacoes.ehNullOuVazio(ly_histmatricula.getFl_field_08()))
            ly_histmatricula.setFl_field_08(servicoFlexFields.validarFlexField("LY_HISTMATRICULA", "FL_FIELD_08", ly_histmatricula.getFl_field_08()));
        if(!Validacoes.ehNullOuVazio(ly_histmatricula.getFl_field_09()))
            ly_histmatricula.setFl_field_09(servicoFlexFields.validarFlexField("LY_HISTMATRICULA", "FL_FIELD_09", ly_histmatricula.getFl_field_09()));
        if(!Validacoes.ehNullOuVazio(ly_histmatricula.getFl_field_10()))
            ly_histmatricula.setFl_field_10(servicoFlexFields.validarFlexField("LY_HISTMATRICULA", "FL_FIELD_10", ly_histmatricula.getFl_field_10()));
    }
	@Override
	public boolean existeCurriculoHistorico(String curso, String turno, String curriculo, String disciplina) {
		String sql =  "select 1 from LY_HISTMATRICULA h join LY_ALUNO a on h.ALUNO=a.ALUNO where 1=1 ";
		
		DataMap param = new DataMap();
		
		if(!Validacoes.ehNullOuVazio ( curso )) {
			sql+= "and a.curso = :curso ";
			param.put("curso", curso);
		}
		
		if( !Validacoes.ehNullOuVazio( turno ) ){
			sql+="and a.turno = :turno ";
			param.put("turno", turno);
		}
		
		if( !Validacoes.ehNullOuVazio( curriculo ) ) {
			sql+="and a.curriculo = :curriculo ";
			param.put("curriculo", curriculo);
		}
		
		if( !Validacoes.ehNullOuVazio( disciplina )) {
			sql+="and h.disciplina = :disciplina ";
			param.put("disciplina", disciplina);
		}
		
		return getRepositorio().existeRegistroSql(sql, param);
	}
	@Override
	public Ly_histmatricula obter(String aluno, Short ordem, Short ano, Byte periodo, String disciplina) {
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		Validacoes.validarCampoObrigatorio(ordem, "Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Aluno");
		Validacoes.validarCampoObrigatorio(periodo, "Aluno");
		Validacoes.validarCampoObrigatorio(disciplina, "Aluno");
		
		String sql = " select * from Ly_histmatricula where aluno = :aluno and ano = :ano and semestre = :periodo and ordem = :ordem and disciplina = :disciplina   ";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);
		param.put("disciplina", disciplina);
		param.put("ano", ano);
		param.put("periodo", periodo);
		param.put("ordem", ordem);
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_histmatricula.class);
	}

	
	private void validarAprovacao(Ly_histmatricula ly_histmatricula)
    {
        if(ly_histmatricula == null)
            return;
        
        Map<String,Object> params = new HashMap<>();
        String sSql;
        Integer iMaxMatrAprov;
        String consulta;
        
        String codAluno = ly_histmatricula.getAluno();
        String codDisciplina = ly_histmatricula.getDisciplina();
        String codGrupo = ly_histmatricula.getGrupo_eletiva();
        Short ano = ly_histmatricula.getAno();
        Byte periodo = ly_histmatricula.getSemestre();
        Short ordem = ly_histmatricula.getOrdem();
       
		// Records with a grupo_eletiva read the limit from ly_grade_eletivas; all others read it
		// from ly_grade.
		if(codGrupo == null)
            sSql = " SELECT max_matr_aprov  FROM ly_grade, ly_aluno  WHERE ly_grade.curso =  ly_aluno.Curso  AND ly_grade.curriculo = ly_aluno.Curriculo  AND ly_grade.turno = ly_aluno.Turno  AND aluno = :codAluno  AND disciplina = :codDisciplina ";
        else
            sSql = " SELECT max_matr_aprov  FROM ly_grade_eletivas, ly_aluno  WHERE ly_grade_eletivas.curso =  ly_aluno.Curso  AND ly_grade_eletivas.curriculo = ly_aluno.Curriculo  AND ly_grade_eletivas.turno = ly_aluno.Turno  AND aluno = :codAluno  AND disciplina = :codDisciplina ";
		
        params.put("codAluno",codAluno);
        params.put("codDisciplina",codDisciplina);
        BigDecimal result = (BigDecimal)getRepositorio().buscaPrimeiroCampoSql(sSql, params);
        if(result == null)
            iMaxMatrAprov = 999;
        else
            iMaxMatrAprov = result.intValue();
        consulta = "SELECT DISTINCT hm.disciplina FROM LY_HISTMATRICULA hm WHERE hm.aluno = :codAluno AND hm.disciplina = :codDisciplina AND (hm.SITUACAO_HIST = 'Aprovado' OR hm.SITUACAO_HIST = 'Dispensado')";
        Map<String, Object> pars2 = new HashMap<>();
        pars2.put("codAluno",codAluno);
        pars2.put("codDisciplina",codDisciplina);
        // A null result means the student was never approved or exempted in this discipline, so
        // the count below is skipped.
        String existeDisiciplina =  (String)getRepositorio().buscaPrimeiroCampoSql(consulta, pars2);
        if(existeDisiciplina == null)
        	return; // Não fez esta disciplina.
        
        if(existeDisiciplina .equals(codDisciplina) ) {
        	// The not(...) clause leaves out the record being validated, so saving it again does
        	// not count it against itself.
        	sSql = "SELECT count(aluno) total FROM ly_histmatricula WHERE aluno = :codAluno AND disciplina = :codDisciplina AND not(ano = :ano AND semestre = :periodo AND ordem = :ordem) AND situacao_hist in ('Aprovado', 'Dispensado')";
            Map<String, Object> paramsGradeEletiva = new HashMap<>();
            paramsGradeEletiva.put("codAluno",codAluno);
            paramsGradeEletiva.put("codDisciplina",codDisciplina);
            paramsGradeEletiva.put("ano",ano);
            paramsGradeEletiva.put("periodo",periodo);
            paramsGradeEletiva.put("ordem",ordem);
            Integer result2 =  (Integer)getRepositorio().buscaPrimeiroCampoSql(sSql, paramsGradeEletiva);
            Integer iNumAprovacoes;
            if(result2 == null)
                iNumAprovacoes = 0;
            else
                iNumAprovacoes = result2;
            // A compareTo result of 1 or 0 means iNumAprovacoes is at least iMaxMatrAprov.
            if(iNumAprovacoes.compareTo(iMaxMatrAprov) == 1 || iNumAprovacoes.compareTo(iMaxMatrAprov) == 0)
                throw new LyceumException("A disciplina já foi cursada o número máximo de vezes permitido.");
        }
    }
}
