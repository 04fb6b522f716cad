/*
 * Describes the LY_CURSO table and checks Ly_curso rows before they are inserted, altered or
 * removed through the ServicoDAO base. The COLUNAS table is the one source for column names, types
 * and sizes. getDefinicaoColunas turns it into DataMaps, getErrorMessage scans it to build default
 * messages, and ep hands it to ChamadaEP. Each validation hook uses the OperacaoDAO value to
 * choose which row to check and which check to run: required fields and lengths, primary key
 * existence, parent rows for foreign keys, and child rows that block removal. Every failure is a
 * LyceumException whose text comes from getErrorMessage, so a registered MensagemLyceum text wins
 * over the built-in Portuguese default.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.util.Validacoes;

/**
 * Base de LY_CURSO: definição das colunas, mensagens de erro e validações de campos, chave primária,
 * chaves estrangeiras e referências, como as demais bases deste pacote (em forma compacta).
 */
public abstract class ServicoCursoDAOBase extends ServicoDAO<Ly_curso> {

	/**
	 * Common prefix of every message key built in this class. getErrorMessage strips it before
	 * matching its default texts, so an unregistered key with any other prefix falls through and
	 * comes back unchanged.
	 */
	private static final String PREFIXO = "lyceum.ly_curso.cadastro.";

	/** Colunas na ordem da tabela: nome, tipo e tamanho. */
	private static final Object[][] COLUNAS = {
		{"CURSO", "T_CODIGO", 20}, {"NUM_FUNC", "T_NUMFUNC", 15}, {"FACULDADE", "T_CODIGO", 20}, {"MNEMONICO", "varchar", 6},
		{"NOME", "varchar", 300}, {"HABILITACAO", "T_ALFA_HUGE", 255}, {"TITULO", "T_ALFAMEDIUM", 50}, {"DECRETO", "varchar", 3000},
		{"ATIVO", "T_SIMNAO", 1}, {"FORMATURA", "T_SIMNAO", 1}, {"KIT", "T_CODIGO", 20}, {"TIPO", "T_CODIGO", 20},
		{"DT_DOU", "T_DATA", 23}, {"COBRAN_DISC", "T_SIMNAO", 1}, {"VAGAS", "T_NUMERO", 10}, {"VALOR_CRED_ASSOC_DISC", "T_SIMNAO", 1},
		{"DEPTO", "T_CODIGO", 20}, {"USA_SERIE_IDEAL", "T_SIMNAO", 1}, {"MODALIDADE", "T_CODIGO", 20}, {"INEP_DTINICIO", "T_DATA", 23},
		{"INEP_AREA_DE_CONHECIMENTO", "T_ALFAMEDIUM", 50}, {"INEP_CURSO", "T_ALFAMEDIUM", 50}, {"INEP_GRAU", "T_ALFAMEDIUM", 50}, {"INEP_NIVEL", "T_ALFAMEDIUM", 50},
		{"INEP_PRESENCIAL", "T_SIMNAO", 1}, {"INEP_TIPOCURSOEXTENSAO", "T_ALFAMEDIUM", 50}, {"INEP_TIPOCURSOPOS", "T_ALFAMEDIUM", 50}, {"INEP_TURNO", "T_ALFAMEDIUM", 50},
		{"INEP_EXT_ALUNOSCONCLUINTES", "T_NUMERO", 10}, {"INEP_EXT_ALUNOSEXECUTIVOS", "T_NUMERO", 10}, {"INEP_EXT_ALUNOSGRADUACAO", "T_NUMERO", 10}, {"INEP_EXT_ALUNOSMATRICULADOS", "T_NUMERO", 10},
		{"INEP_EXT_ALUNOSOUTRASIES", "T_NUMERO", 10}, {"INEP_EXT_ALUNOSPOSGRADUACAO", "T_NUMERO", 10}, {"INEP_EXT_ALUNOSPROFEDBASICA", "T_NUMERO", 10}, {"INEP_EXT_ALUNOSPROFLIBERAIS", "T_NUMERO", 10},
		{"INEP_EXT_CARGA_HORARIA", "numeric", 18}, {"INEP_EXT_DOCENTESIES", "T_NUMERO", 10}, {"INEP_EXT_DOCENTESOUTRASIES", "T_NUMERO", 10}, {"INEP_EXT_PESSOASCOMUNIDADE", "T_NUMERO", 10},
		{"INEP_EXT_PESSOASOUTRASIES", "T_NUMERO", 10}, {"INEP_EXT_SERVIDORESIES", "T_NUMERO", 10}, {"INEP_TIPODOC_CRIACAO", "T_ALFAMEDIUM", 50}, {"INEP_NUMDESPACHO_CRIACAO", "T_ALFAMEDIUM", 50},
		{"INEP_DTDESPACHO_CRIACAO", "T_DATA", 23}, {"INEP_TIPODOC_REC", "T_ALFAMEDIUM", 50}, {"INEP_NUMDOC_REC", "T_ALFAMEDIUM", 50}, {"INEP_DTPUBL_REC", "T_DATA", 23},
		{"INEP_VALIDADE_REC", "T_ALFAMEDIUM", 50}, {"INEP_NUMDESPACHO_REC", "T_ALFAMEDIUM", 50}, {"INEP_DTDESPACHO_REC", "T_DATA", 23}, {"INEP_DIPLOMA_REC", "T_SIMNAO", 1},
		{"INEP_DTFINAL_REC", "T_DATA", 23}, {"INEP_TIPODOC_RENOV", "T_ALFAMEDIUM", 50}, {"INEP_NUMDOC_RENOV", "T_ALFAMEDIUM", 50}, {"INEP_DTPUBL_RENOV", "T_DATA", 23},
		{"INEP_VALIDADE_RENOV", "T_ALFAMEDIUM", 50}, {"INEP_NUMDESPACHO_RENOV", "T_ALFAMEDIUM", 50}, {"INEP_DTDESPACHO_RENOV", "T_DATA", 23}, {"INEP_Q01", "T_ALFALARGE", 100},
		{"INEP_Q02", "T_ALFALARGE", 100}, {"INEP_Q03", "T_ALFALARGE", 100}, {"INEP_OCDE", "T_ALFAMEDIUM", 50}, {"INEP_DIPLOMAS", "T_ALFAEXTRALARGE", 2000},
		{"INEP_TURNOOFERTA", "T_ALFAMEDIUM", 50}, {"INEP_REGIME", "T_ALFAMEDIUM", 50}, {"GRUPO_CURSO", "T_CODIGO", 20}, {"CURSO_ASSOCIADO", "T_CODIGO", 20},
		{"FACULDADE_ASSOCIADA", "T_CODIGO", 20}, {"NOME_SECRETARIA", "T_ALFALARGE", 100}, {"RG_NUM_SECRETARIA", "T_ALFASMALL", 15}, {"PORTARIA_SECRETARIA", "T_ALFA_HUGE", 255},
		{"NOME_DIRETOR", "T_ALFALARGE", 100}, {"RG_NUM_DIRETOR", "T_ALFASMALL", 15}, {"PORTARIA_DIRETOR", "T_ALFA_HUGE", 255}, {"STAMP_ATUALIZACAO", "datetime", 23},
		{"TEM_RECLASSIFICACAO", "T_SIMNAO", 1}, {"DURACAO_AULA", "T_DECIMAL_MEDIO", 10}, {"FL_FIELD_01", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_02", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_03", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_04", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_05", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_06", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_07", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_08", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_09", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_10", "T_ALFAEXTRALARGE", 2000},
		{"EVENTO", "T_SIMNAO", 1},
	};

	public String getTabela() {
		return "LY_CURSO";
	}

	/**
	 * Builds a new list on every call, with one new DataMap per COLUNAS row in table order.
	 * Callers can change the list without touching the shared array. For the first row the map
	 * holds nomeColuna CURSO, tipoColuna T_CODIGO and tamanhoColuna 20.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		for (Object[] coluna : COLUNAS) {
			DataMap definicao = new DataMap();
			// Row positions are fixed: 0 is the name, 1 the type and 2 the size. Every COLUNAS row
			// must keep three entries, or this indexing fails at run time.
			definicao.put("nomeColuna", coluna[0]);
			definicao.put("tipoColuna", coluna[1]);
			definicao.put("tamanhoColuna", coluna[2]);
			listaColunas.add(definicao);
		}
		return listaColunas;
	}

	/**
	 * MensagemLyceum primeiro; sem texto cadastrado, o texto padrão em português. Chave desconhecida
	 * volta como veio.
	 */
	/**
	 * MensagemLyceum primeiro; sem texto cadastrado, o texto padrão em português. Chave desconhecida
	 * volta como veio.
	 */
	public String getErrorMessage(String chave) {
		// A key counts as registered when MensagemLyceum.get returns something other than the key
		// itself. That text is returned as is, so a registered message overrides every default
		// below.
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		// Defaults exist only for keys under PREFIXO. Any other unregistered key reaches the final
		// return and is handed back as given.
		if (chave.startsWith(PREFIXO)) {
			String resto = chave.substring(PREFIXO.length());
			// The two primary key messages raised by validarPrimaryKey, for a course that is
			// missing and for one that is already stored.
			if (resto.equals("curso.nao.cadastrado")) {
				return "Curso não cadastrado.";
			}
			if (resto.equals("curso.ja.cadastrado")) {
				return "Curso já cadastrado.";
			}
			// Field messages are matched against every COLUNAS name in lower case, so only columns
			// listed there get a default. Example: the key
			// lyceum.ly_curso.cadastro.campo.mnemonico.nao.informado leaves resto as
			// campo.mnemonico.nao.informado. That matches at the MNEMONICO row and yields Campo
			// mnemonico não informado.
			for (Object[] coluna : COLUNAS) {
				String campo = coluna[0].toString().toLowerCase();
				if (resto.equals("campo." + campo + ".nao.informado")) {
					return "Campo " + campo + " não informado.";
				}
				// Same scan for the size keys built by excede. For example,
				// tamanho.campo.vagas.nao.permitido gives Tamanho do campo vagas não permitido.
				if (resto.equals("tamanho.campo." + campo + ".nao.permitido")) {
					return "Tamanho do campo " + campo + " não permitido.";
				}
			}
		}
		// Reached for every unknown key, including the foreign key and reference keys. estrangeira
		// and referencia detect this by comparing the result with the key, and then build their
		// own text.
		return chave;
	}

	/**
	 * Required fields, checked in the order listed. obrigatorio throws for the first value that
	 * Validacoes.ehNullOuVazio flags, so the message names only the first failing field, with
	 * curso checked before faculdade and so on.
	 */
	protected void validarNull(Ly_curso entidade, boolean validaIdentity) {
		obrigatorio(entidade.getCurso(), "curso");
		obrigatorio(entidade.getFaculdade(), "faculdade");
		obrigatorio(entidade.getMnemonico(), "mnemonico");
		obrigatorio(entidade.getTitulo(), "titulo");
		obrigatorio(entidade.getAtivo(), "ativo");
		obrigatorio(entidade.getFormatura(), "formatura");
		obrigatorio(entidade.getCobran_disc(), "cobran_disc");
		obrigatorio(entidade.getValor_cred_assoc_disc(), "valor_cred_assoc_disc");
	}

	/**
	 * Length limits follow the sizes in COLUNAS and run in table order, stopping at the first
	 * violation. Text fields compare String.length. Numeric fields compare the length of their
	 * toString form, so every printed character counts, including a minus sign. A null value
	 * always passes.
	 */
	protected void validarTamanhoCampos(Ly_curso entidade) {
		excede(entidade.getCurso() != null && entidade.getCurso().length() > 20, "curso");
		// num_func is measured by its printed form against 15 characters, so a value printing as
		// 16 digits is rejected.
		excede(entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15, "num_func");
		excede(entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20, "faculdade");
		excede(entidade.getMnemonico() != null && entidade.getMnemonico().length() > 6, "mnemonico");
		excede(entidade.getNome() != null && entidade.getNome().length() > 300, "nome");
		excede(entidade.getHabilitacao() != null && entidade.getHabilitacao().length() > 255, "habilitacao");
		excede(entidade.getTitulo() != null && entidade.getTitulo().length() > 50, "titulo");
		excede(entidade.getDecreto() != null && entidade.getDecreto().length() > 3000, "decreto");
		// Flag columns typed T_SIMNAO in COLUNAS allow a single character.
		excede(entidade.getAtivo() != null && entidade.getAtivo().length() > 1, "ativo");
		excede(entidade.getFormatura() != null && entidade.getFormatura().length() > 1, "formatura");
		excede(entidade.getKit() != null && entidade.getKit().length() > 20, "kit");
		excede(entidade.getTipo() != null && entidade.getTipo().length() > 20, "tipo");
		excede(entidade.getCobran_disc() != null && entidade.getCobran_disc().length() > 1, "cobran_disc");
		// vagas allows 10 printed characters. For example, -123456789 (ten characters) passes,
		// while -1234567890 (eleven) fails.
		excede(entidade.getVagas() != null && entidade.getVagas().toString().length() > 10, "vagas");
		excede(entidade.getValor_cred_assoc_disc() != null && entidade.getValor_cred_assoc_disc().length() > 1, "valor_cred_assoc_disc");
		excede(entidade.getDepto() != null && entidade.getDepto().length() > 20, "depto");
		excede(entidade.getUsa_serie_ideal() != null && entidade.getUsa_serie_ideal().length() > 1, "usa_serie_ideal");
		excede(entidade.getModalidade() != null && entidade.getModalidade().length() > 20, "modalidade");
		excede(entidade.getInep_area_de_conhecimento() != null && entidade.getInep_area_de_conhecimento().length() > 50, "inep_area_de_conhecimento");
		excede(entidade.getInep_curso() != null && entidade.getInep_curso().length() > 50, "inep_curso");
		excede(entidade.getInep_grau() != null && entidade.getInep_grau().length() > 50, "inep_grau");
		excede(entidade.getInep_nivel() != null && entidade.getInep_nivel().length() > 50, "inep_nivel");
		excede(entidade.getInep_presencial() != null && entidade.getInep_presencial().length() > 1, "inep_presencial");
		excede(entidade.getInep_tipocursoextensao() != null && entidade.getInep_tipocursoextensao().length() > 50, "inep_tipocursoextensao");
		excede(entidade.getInep_tipocursopos() != null && entidade.getInep_tipocursopos().length() > 50, "inep_tipocursopos");
		excede(entidade.getInep_turno() != null && entidade.getInep_turno().length() > 50, "inep_turno");
		excede(entidade.getInep_ext_alunosconcluintes() != null && entidade.getInep_ext_alunosconcluintes().toString().length() > 10, "inep_ext_alunosconcluintes");
		excede(entidade.getInep_ext_alunosexecutivos() != null && entidade.getInep_ext_alunosexecutivos().toString().length() > 10, "inep_ext_alunosexecutivos");
		excede(entidade.getInep_ext_alunosgraduacao() != null && entidade.getInep_ext_alunosgraduacao().toString().length() > 10, "inep_ext_alunosgraduacao");
		excede(entidade.getInep_ext_alunosmatriculados() != null && entidade.getInep_ext_alunosmatriculados().toString().length() > 10, "inep_ext_alunosmatriculados");
		excede(entidade.getInep_ext_alunosoutrasies() != null && entidade.getInep_ext_alunosoutrasies().toString().length() > 10, "inep_ext_alunosoutrasies");
		excede(entidade.getInep_ext_alunosposgraduacao() != null && entidade.getInep_ext_alunosposgraduacao().toString().length() > 10, "inep_ext_alunosposgraduacao");
		excede(entidade.getInep_ext_alunosprofedbasica() != null && entidade.getInep_ext_alunosprofedbasica().toString().length() > 10, "inep_ext_alunosprofedbasica");
		excede(entidade.getInep_ext_alunosprofliberais() != null && entidade.getInep_ext_alunosprofliberais().toString().length() > 10, "inep_ext_alunosprofliberais");
		// The only numeric column with an 18-character limit, matching its numeric size of 18 in
		// COLUNAS.
		excede(entidade.getInep_ext_carga_horaria() != null && entidade.getInep_ext_carga_horaria().toString().length() > 18, "inep_ext_carga_horaria");
		excede(entidade.getInep_ext_docentesies() != null && entidade.getInep_ext_docentesies().toString().length() > 10, "inep_ext_docentesies");
		excede(entidade.getInep_ext_docentesoutrasies() != null && entidade.getInep_ext_docentesoutrasies().toString().length() > 10, "inep_ext_docentesoutrasies");
		excede(entidade.getInep_ext_pessoascomunidade() != null && entidade.getInep_ext_pessoascomunidade().toString().length() > 10, "inep_ext_pessoascomunidade");
		excede(entidade.getInep_ext_pessoasoutrasies() != null && entidade.getInep_ext_pessoasoutrasies().toString().length() > 10, "inep_ext_pessoasoutrasies");
		excede(entidade.getInep_ext_servidoresies() != null && entidade.getInep_ext_servidoresies().toString().length() > 10, "inep_ext_servidoresies");
		excede(entidade.getInep_tipodoc_criacao() != null && entidade.getInep_tipodoc_criacao().length() > 50, "inep_tipodoc_criacao");
		excede(entidade.getInep_numdespacho_criacao() != null && entidade.getInep_numdespacho_criacao().length() > 50, "inep_numdespacho_criacao");
		excede(entidade.getInep_tipodoc_rec() != null && entidade.getInep_tipodoc_rec().length() > 50, "inep_tipodoc_rec");
		excede(entidade.getInep_numdoc_rec() != null && entidade.getInep_numdoc_rec().length() > 50, "inep_numdoc_rec");
		excede(entidade.getInep_validade_rec() != null && entidade.getInep_validade_rec().length() > 50, "inep_validade_rec");
		excede(entidade.getInep_numdespacho_rec() != null && entidade.getInep_numdespacho_rec().length() > 50, "inep_numdespacho_rec");
		excede(entidade.getInep_diploma_rec() != null && entidade.getInep_diploma_rec().length() > 1, "inep_diploma_rec");
		excede(entidade.getInep_tipodoc_renov() != null && entidade.getInep_tipodoc_renov().length() > 50, "inep_tipodoc_renov");
		excede(entidade.getInep_numdoc_renov() != null && entidade.getInep_numdoc_renov().length() > 50, "inep_numdoc_renov");
		excede(entidade.getInep_validade_renov() != null && entidade.getInep_validade_renov().length() > 50, "inep_validade_renov");
		excede(entidade.getInep_numdespacho_renov() != null && entidade.getInep_numdespacho_renov().length() > 50, "inep_numdespacho_renov");
		excede(entidade.getInep_q01() != null && entidade.getInep_q01().length() > 100, "inep_q01");
		excede(entidade.getInep_q02() != null && entidade.getInep_q02().length() > 100, "inep_q02");
		excede(entidade.getInep_q03() != null && entidade.getInep_q03().length() > 100, "inep_q03");
		excede(entidade.getInep_ocde() != null && entidade.getInep_ocde().length() > 50, "inep_ocde");
		excede(entidade.getInep_diplomas() != null && entidade.getInep_diplomas().length() > 2000, "inep_diplomas");
		excede(entidade.getInep_turnooferta() != null && entidade.getInep_turnooferta().length() > 50, "inep_turnooferta");
		excede(entidade.getInep_regime() != null && entidade.getInep_regime().length() > 50, "inep_regime");
		excede(entidade.getGrupo_curso() != null && entidade.getGrupo_curso().length() > 20, "grupo_curso");
		excede(entidade.getCurso_associado() != null && entidade.getCurso_associado().length() > 20, "curso_associado");
		excede(entidade.getFaculdade_associada() != null && entidade.getFaculdade_associada().length() > 20, "faculdade_associada");
		excede(entidade.getNome_secretaria() != null && entidade.getNome_secretaria().length() > 100, "nome_secretaria");
		excede(entidade.getRg_num_secretaria() != null && entidade.getRg_num_secretaria().length() > 15, "rg_num_secretaria");
		excede(entidade.getPortaria_secretaria() != null && entidade.getPortaria_secretaria().length() > 255, "portaria_secretaria");
		excede(entidade.getNome_diretor() != null && entidade.getNome_diretor().length() > 100, "nome_diretor");
		excede(entidade.getRg_num_diretor() != null && entidade.getRg_num_diretor().length() > 15, "rg_num_diretor");
		excede(entidade.getPortaria_diretor() != null && entidade.getPortaria_diretor().length() > 255, "portaria_diretor");
		excede(entidade.getTem_reclassificacao() != null && entidade.getTem_reclassificacao().length() > 1, "tem_reclassificacao");
		// duracao_aula is first rounded to two decimal places, half up, and its count of
		// significant digits is then compared with 10. Example: 12345678.905 becomes 12345678.91,
		// precision 10, and passes. 123456789.5 becomes 123456789.50, precision 11, and fails. The
		// rounded value exists only for the check; BigDecimal is immutable, so the entity keeps
		// its value.
		excede(entidade.getDuracao_aula() != null && entidade.getDuracao_aula().setScale(2, RoundingMode.HALF_UP).precision() > 10, "duracao_aula");
		excede(entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000, "fl_field_01");
		excede(entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000, "fl_field_02");
		excede(entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000, "fl_field_03");
		excede(entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000, "fl_field_04");
		excede(entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000, "fl_field_05");
		excede(entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000, "fl_field_06");
		excede(entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000, "fl_field_07");
		excede(entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000, "fl_field_08");
		excede(entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000, "fl_field_09");
		excede(entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000, "fl_field_10");
		excede(entidade.getEvento() != null && entidade.getEvento().length() > 1, "evento");
	}

	/**
	 * Raises the campo.<field>.nao.informado error. The field name is the lower-case column name,
	 * so getErrorMessage can find it in COLUNAS and build the default text.
	 */
	private void obrigatorio(Object valor, String campo) {
		if (Validacoes.ehNullOuVazio(valor)) {
			throw new LyceumException(getErrorMessage(PREFIXO + "campo." + campo + ".nao.informado"));
		}
	}

	/**
	 * The caller evaluates the size condition. This only turns a true value into the
	 * tamanho.campo.<field>.nao.permitido error.
	 */
	private void excede(boolean excede, String campo) {
		if (excede) {
			throw new LyceumException(getErrorMessage(PREFIXO + "tamanho.campo." + campo + ".nao.permitido"));
		}
	}

	/**
	 * Field checks per operation: insertion checks only the new row, removal only the old row, and
	 * alteration both. Any other OperacaoDAO value is not checked here.
	 */
	@Override
	protected void validarCampos(Ly_curso entidadeVelha, Ly_curso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Removal checks the stored row, since there is no new row to look at.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new row is checked first, so when both rows break a rule the new row's error is
			// the one reported.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// The old row goes through the same required-field and length rules, so an alteration
			// also fails when the stored row itself breaks them.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Primary key rules: removal needs a non-null key that exists in the repository. Alteration
	 * fails only when a non-null new key is not found. Insertion fails only when a non-null new
	 * key is already stored. For alteration and insertion, a null key skips the lookup entirely.
	 */
	@Override
	protected void validarPrimaryKey(Ly_curso entidadeVelha, Ly_curso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is never called with a null key here.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_curso.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "curso.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_curso.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "curso.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// The reverse of the alteration test: here, finding the key is the error, reported
			// with the curso.ja.cadastrado message.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_curso.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "curso.ja.cadastrado"));
			}
		}
	}

	/**
	 * Parent checks run in the order listed. The first missing parent throws, and the parents
	 * after it are not queried.
	 */
	@Override
	protected void validarForeignKey(Ly_curso entidadeVelha, Ly_curso entidadeNova, OperacaoDAO operacao) {
		// Removal and any other operation return at once, so only insertion and alteration reach
		// the parent lookups.
		if (operacao != OperacaoDAO.INSERCAO && operacao != OperacaoDAO.ALTERACAO) {
			return;
		}
		// On insertion the old row is never read. null is passed as every old value, so
		// estrangeira queries whenever the new values are set.
		boolean alteracao = operacao == OperacaoDAO.ALTERACAO;
		// Depto is keyed by two columns, faculdade and depto, passed as two name/new/old triples.
		// Both new values must be non-null for the query to run.
		estrangeira(operacao, "Depto", " SELECT DISTINCT 1 FROM LY_DEPTO WHERE  LY_DEPTO.FACULDADE = :faculdade   AND  LY_DEPTO.DEPTO = :depto ", "faculdade", entidadeNova.getFaculdade(), alteracao ? entidadeVelha.getFaculdade() : null, "depto", entidadeNova.getDepto(), alteracao ? entidadeVelha.getDepto() : null);
		estrangeira(operacao, "GrupoCurso", " SELECT DISTINCT 1 FROM LY_GRUPO_CURSO WHERE  LY_GRUPO_CURSO.GRUPO_CURSO = :grupo_curso ", "grupo_curso", entidadeNova.getGrupo_curso(), alteracao ? entidadeVelha.getGrupo_curso() : null);
		estrangeira(operacao, "Kit", " SELECT DISTINCT 1 FROM LY_KIT WHERE  LY_KIT.KIT = :kit ", "kit", entidadeNova.getKit(), alteracao ? entidadeVelha.getKit() : null);
		estrangeira(operacao, "ModalidadeCurso", " SELECT DISTINCT 1 FROM LY_MODALIDADE_CURSO WHERE  LY_MODALIDADE_CURSO.MODALIDADE = :modalidade ", "modalidade", entidadeNova.getModalidade(), alteracao ? entidadeVelha.getModalidade() : null);
		// The course's faculdade value is looked up as UNIDADE_ENS in LY_UNIDADE_ENSINO. This is a
		// second parent check on the same field already used for Depto.
		estrangeira(operacao, "UnidadeEnsino", " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :faculdade ", "faculdade", entidadeNova.getFaculdade(), alteracao ? entidadeVelha.getFaculdade() : null);
	}

	/**
	 * Child checks run only on removal and use the old row's curso value. The first child table
	 * that still holds that value stops the removal, so the order of this list decides which
	 * message the user sees.
	 */
	@Override
	protected void validarReferencias(Ly_curso entidadeVelha, Ly_curso entidadeNova, OperacaoDAO operacao) {
		if (operacao != OperacaoDAO.REMOCAO) {
			return;
		}
		referencia("AjusteCobCurso", " SELECT DISTINCT 1 FROM LY_AJUSTE_COB_CURSO WHERE  LY_AJUSTE_COB_CURSO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("Aluno", " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("ArPlanos", " SELECT DISTINCT 1 FROM LY_AR_PLANOS WHERE  LY_AR_PLANOS.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("AssocGrupoCobranca", " SELECT DISTINCT 1 FROM LY_ASSOC_GRUPO_COBRANCA WHERE  LY_ASSOC_GRUPO_COBRANCA.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("AssociacaoTurmaDisc", " SELECT DISTINCT 1 FROM LY_ASSOCIACAO_TURMA_DISC WHERE  LY_ASSOCIACAO_TURMA_DISC.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("AssociacaoTurmaMestre", " SELECT DISTINCT 1 FROM LY_ASSOCIACAO_TURMA_MESTRE WHERE  LY_ASSOCIACAO_TURMA_MESTRE.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("AssociacaoTurmaTurma", " SELECT DISTINCT 1 FROM LY_ASSOCIACAO_TURMA_TURMA WHERE  LY_ASSOCIACAO_TURMA_TURMA.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("Atividades", " SELECT DISTINCT 1 FROM LY_ATIVIDADES WHERE  LY_ATIVIDADES.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("Avaliado", " SELECT DISTINCT 1 FROM LY_AVALIADO WHERE  LY_AVALIADO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("Aviso", " SELECT DISTINCT 1 FROM LY_AVISO WHERE  LY_AVISO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("BancoPrematr", " SELECT DISTINCT 1 FROM LY_BANCO_PREMATR WHERE  LY_BANCO_PREMATR.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("BolsaPromocao", " SELECT DISTINCT 1 FROM LY_BOLSA_PROMOCAO WHERE  LY_BOLSA_PROMOCAO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("CentroDeCusto", " SELECT DISTINCT 1 FROM LY_CENTRO_DE_CUSTO WHERE  LY_CENTRO_DE_CUSTO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("ConcursoIngresso", " SELECT DISTINCT 1 FROM LY_CONCURSO_INGRESSO WHERE  LY_CONCURSO_INGRESSO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("Configuracao", " SELECT DISTINCT 1 FROM LY_CONFIGURACAO WHERE  LY_CONFIGURACAO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("ConselhoClasse", " SELECT DISTINCT 1 FROM LY_CONSELHO_CLASSE WHERE  LY_CONSELHO_CLASSE.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("Coordenacao", " SELECT DISTINCT 1 FROM LY_COORDENACAO WHERE  LY_COORDENACAO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		// Here the link column is CURSO_VINCULADO, not CURSO.
		referencia("CurriculoUnidadeFisica", " SELECT DISTINCT 1 FROM LY_CURRICULO_UNIDADE_FISICA WHERE  LY_CURRICULO_UNIDADE_FISICA.CURSO_VINCULADO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("CursoVest", " SELECT DISTINCT 1 FROM LY_CURSO_VEST WHERE  LY_CURSO_VEST.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("DadosVestibular", " SELECT DISTINCT 1 FROM LY_DADOS_VESTIBULAR WHERE  LY_DADOS_VESTIBULAR.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("DescEspecial", " SELECT DISTINCT 1 FROM LY_DESC_ESPECIAL WHERE  LY_DESC_ESPECIAL.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("DescontoPlanoPgto", " SELECT DISTINCT 1 FROM LY_DESCONTO_PLANO_PGTO WHERE  LY_DESCONTO_PLANO_PGTO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("DocLogo", " SELECT DISTINCT 1 FROM LY_DOC_LOGO WHERE  LY_DOC_LOGO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("DocRestritoCurso", " SELECT DISTINCT 1 FROM LY_DOC_RESTRITO_CURSO WHERE  LY_DOC_RESTRITO_CURSO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("DocenteAtividadesHorarios", " SELECT DISTINCT 1 FROM LY_DOCENTE_ATIVIDADES_HORARIOS WHERE  LY_DOCENTE_ATIVIDADES_HORARIOS.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("EventoCurso", " SELECT DISTINCT 1 FROM LY_EVENTO_CURSO WHERE  LY_EVENTO_CURSO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("FlCursoPeriodo", " SELECT DISTINCT 1 FROM LY_FL_CURSO_PERIODO WHERE  LY_FL_CURSO_PERIODO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		// GrupoCurso is both a parent, through GRUPO_CURSO in validarForeignKey, and a child,
		// matched here through CURSO_GLOBAL.
		referencia("GrupoCurso", " SELECT DISTINCT 1 FROM LY_GRUPO_CURSO WHERE  LY_GRUPO_CURSO.CURSO_GLOBAL = :curso ", "curso", entidadeVelha.getCurso());
		referencia("Habilitacoes", " SELECT DISTINCT 1 FROM LY_HABILITACOES WHERE  LY_HABILITACOES.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("HorOper", " SELECT DISTINCT 1 FROM LY_HOR_OPER WHERE  LY_HOR_OPER.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("OpcPgtoCartaoCurso", " SELECT DISTINCT 1 FROM LY_OPC_PGTO_CARTAO_CURSO WHERE  LY_OPC_PGTO_CARTAO_CURSO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("OpcoesAcordoCurso", " SELECT DISTINCT 1 FROM LY_OPCOES_ACORDO_CURSO WHERE  LY_OPCOES_ACORDO_CURSO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("OpcoesArrastoCurso", " SELECT DISTINCT 1 FROM LY_OPCOES_ARRASTO_CURSO WHERE  LY_OPCOES_ARRASTO_CURSO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("OpcoesCurso", " SELECT DISTINCT 1 FROM LY_OPCOES_CURSO WHERE  LY_OPCOES_CURSO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("OpcoesFinanCurso", " SELECT DISTINCT 1 FROM LY_OPCOES_FINAN_CURSO WHERE  LY_OPCOES_FINAN_CURSO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("OpcoesNegocCurso", " SELECT DISTINCT 1 FROM LY_OPCOES_NEGOC_CURSO WHERE  LY_OPCOES_NEGOC_CURSO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("OpcoesParcelaCobr", " SELECT DISTINCT 1 FROM LY_OPCOES_PARCELA_COBR WHERE  LY_OPCOES_PARCELA_COBR.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("PadtelaOnline", " SELECT DISTINCT 1 FROM LY_PADTELA_ONLINE WHERE  LY_PADTELA_ONLINE.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("ProtocoloMatricula", " SELECT DISTINCT 1 FROM LY_PROTOCOLO_MATRICULA WHERE  LY_PROTOCOLO_MATRICULA.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("ProvaoMecCurso", " SELECT DISTINCT 1 FROM LY_PROVAO_MEC_CURSO WHERE  LY_PROVAO_MEC_CURSO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("RespCurriculo", " SELECT DISTINCT 1 FROM LY_RESP_CURRICULO WHERE  LY_RESP_CURRICULO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("ResponsavelCurso", " SELECT DISTINCT 1 FROM LY_RESPONSAVEL_CURSO WHERE  LY_RESPONSAVEL_CURSO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("ServicoMatricula", " SELECT DISTINCT 1 FROM LY_SERVICO_MATRICULA WHERE  LY_SERVICO_MATRICULA.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("ServicoRestrito", " SELECT DISTINCT 1 FROM LY_SERVICO_RESTRITO WHERE  LY_SERVICO_RESTRITO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("TipoFaculdade", " SELECT DISTINCT 1 FROM LY_TIPO_FACULDADE WHERE  LY_TIPO_FACULDADE.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("TipoOcorServico", " SELECT DISTINCT 1 FROM LY_TIPO_OCOR_SERVICO WHERE  LY_TIPO_OCOR_SERVICO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("TurmaCurso", " SELECT DISTINCT 1 FROM LY_TURMA_CURSO WHERE  LY_TURMA_CURSO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("TurmaUnidFisica", " SELECT DISTINCT 1 FROM LY_TURMA_UNID_FISICA WHERE  LY_TURMA_UNID_FISICA.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("UsuarioCursos", " SELECT DISTINCT 1 FROM LY_USUARIO_CURSOS WHERE  LY_USUARIO_CURSOS.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("ValidMatrCurso", " SELECT DISTINCT 1 FROM LY_VALID_MATR_CURSO WHERE  LY_VALID_MATR_CURSO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		referencia("VoucherCurso", " SELECT DISTINCT 1 FROM LY_VOUCHER_CURSO WHERE  LY_VOUCHER_CURSO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
		// Queried last, so a reference from any table above is reported before this one.
		referencia("Curriculo", " SELECT DISTINCT 1 FROM LY_CURRICULO WHERE  LY_CURRICULO.CURSO = :curso ", "curso", entidadeVelha.getCurso());
	}

	/**
	 * Chave estrangeira: os valores vêm em trincas nome, valor novo, valor antigo. Com algum valor nulo
	 * ou, na alteração, todos iguais aos antigos, não consulta; senão o registro pai tem de existir.
	 */
	private void estrangeira(OperacaoDAO operacao, String pai, String sql, Object... nomeNovoVelho) {
		// Values arrive in triples of name, new value and old value. Example for Depto on
		// alteration: faculdade, F1, F1, depto, D2, D1.
		Map<String, Object> params = new HashMap<String, Object>();
		// Starts true only for alteration. On insertion it stays false, so the query always runs
		// once every new value is non-null.
		boolean inalterado = operacao == OperacaoDAO.ALTERACAO;
		for (int i = 0; i < nomeNovoVelho.length; i += 3) {
			// Any null new value ends the whole check, even when other values in the call are set,
			// and the parent row is then not required.
			if (nomeNovoVelho[i + 1] == null) {
				return;
			}
			// Stays true only while every new value equals its old one. In the example, faculdade
			// F1 equals F1, but depto D2 differs from D1, so inalterado becomes false and the
			// parent is looked up. The new value is the receiver, so a null old value simply
			// compares as unequal.
			inalterado = inalterado && nomeNovoVelho[i + 1].equals(nomeNovoVelho[i + 2]);
			params.put((String) nomeNovoVelho[i], nomeNovoVelho[i + 1]);
		}
		// On alteration, an unchanged foreign key is not queried again, so only changed parent
		// values need to exist at this point.
		if (!inalterado && !getRepositorio().existeRegistroSql(sql, params)) {
			// Whatever the operation's toString returns, in lower case, becomes part of the key.
			// If it prints INSERCAO, the key for Depto is
			// lyceum.ly_curso.cadastro.insercao.nao.permitida.nao.existe.depto.associado.a.curso.
			String op = operacao.toString().toLowerCase();
			String chave = PREFIXO + op + ".nao.permitida.nao.existe." + pai.toLowerCase() + ".associado.a.curso";
			String texto = getErrorMessage(chave);
			// When getErrorMessage hands the key back unchanged, no text is registered and a
			// Portuguese default is built. Any operation other than insercao is worded as
			// Alteração, which covers the only other operation that reaches this method.
			throw new LyceumException(!texto.equals(chave) ? texto
					: ("insercao".equals(op) ? "Inserção" : "Alteração") + " não permitida: não existe " + pai + " associado a Curso.");
		}
	}

	/** Remoção bloqueada quando a tabela filha ainda aponta para o registro (pares nome, valor). */
	private void referencia(String filha, String sql, Object... nomesValores) {
		// Pairs of name and value become the named query parameters. Every call in this class
		// passes only curso.
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < nomesValores.length; i += 2) {
			params.put((String) nomesValores[i], nomesValores[i + 1]);
		}
		// Any row found in the child table means the course is still referenced, and the removal
		// is refused.
		if (getRepositorio().existeRegistroSql(sql, params)) {
			// Key example for the Aluno table:
			// lyceum.ly_curso.cadastro.remocao.nao.permitida.existe.curso.associado.a.aluno. With
			// no registered text, the message is Remoção não permitida: existe Curso associado a
			// Aluno.
			String chave = PREFIXO + "remocao.nao.permitida.existe.curso.associado.a." + filha.toLowerCase();
			String texto = getErrorMessage(chave);
			throw new LyceumException(!texto.equals(chave) ? texto : "Remoção não permitida: existe Curso associado a " + filha + ".");
		}
	}

	/**
	 * Each hook names its own procedure and delegates to ep. The Pr hooks pass saida as true and
	 * the Po hooks pass false. Insertion passes the entity as the new row, with no old row.
	 */
	@Override
	protected String executePrI(Ly_curso entidade) {
		return ep("a_APrI_LY_CURSO", null, entidade, true);
	}

	@Override
	protected String executePoI(Ly_curso entidade) {
		return ep("a_APoI_LY_CURSO", null, entidade, false);
	}

	/**
	 * Alteration is the only pair that passes both rows. These methods receive the new row first,
	 * but ep takes the old row first, so the arguments are swapped here.
	 */
	@Override
	protected String executePrU(Ly_curso entidadeNova, Ly_curso entidadeVelha) {
		return ep("a_APrU_LY_CURSO", entidadeVelha, entidadeNova, true);
	}

	@Override
	protected String executePoU(Ly_curso entidadeNova, Ly_curso entidadeVelha) {
		return ep("a_APoU_LY_CURSO", entidadeVelha, entidadeNova, false);
	}

	/**
	 * On removal, the row being deleted is still passed in the nova position, with velha null.
	 */
	@Override
	protected String executePrD(Ly_curso entidade) {
		return ep("a_APrD_LY_CURSO", null, entidade, true);
	}

	@Override
	protected String executePoD(Ly_curso entidade) {
		return ep("a_APoD_LY_CURSO", null, entidade, false);
	}

	/** The configured EP nomeEP (none: null), called through ChamadaEP. */
	private String ep(String nomeEP, Ly_curso velha, Ly_curso nova, boolean saida) {
		// Returns null without calling ChamadaEP when existeEP is false for that name. Otherwise
		// it returns whatever ChamadaEP.executar yields, with COLUNAS passed along with both rows
		// and the saida flag.
		return existeEP(nomeEP) ? ChamadaEP.executar(getRepositorio(), nomeEP, COLUNAS, velha, nova, saida) : null;
	}
}
