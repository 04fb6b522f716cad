/*
 * Supplies the LY_MATRICULA-specific parts of a ServicoDAO for Ly_matricula: the table name,
 * column metadata, message texts, field checks, key and reference checks, and bridges to optional
 * stored procedures. Each validation hook takes the old entity, the new entity and an OperacaoDAO.
 * It picks its checks by operation and stops at the first failed rule by throwing LyceumException
 * with text from getErrorMessage. Each execute hook returns null when existeEP reports its
 * procedure absent. Otherwise it binds the 35 columns by position after a message slot in
 * parameter 1 and returns that slot. executePrI, executePrU and executePrD also copy the
 * procedure's outputs back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_matricula;

/**
* <p>A classe ServicoMatriculaDAOBase implementa um serviço DAO de Matricula
* da aplicação.
*
*/
abstract public class ServicoMatriculaDAOBase extends ServicoDAO<Ly_matricula>
{
    /**
     * Returns the fixed table name. The foreign-key and reference queries further down write their
     * own table names into their SQL text and do not read this value, so renaming the table means
     * editing both places.
     */
    public String getTabela()
    {
        return "LY_MATRICULA";
    }

    /**
     * Builds the column metadata as a list of DataMap entries, one per column, each holding the
     * keys nomeColuna, tipoColuna and tamanhoColuna. The 35 entries follow the same order in which
     * the execute methods bind columns to procedure parameters 2 through 36. The sizes declared
     * here match the limits validarTamanhoCampos enforces for every column it checks, so a size
     * changed here without changing that method leaves the two disagreeing.
     */
    public List<DataMap> getDefinicaoColunas()
    {
        // A new list is built on every call, so a caller that adds to or edits the returned list
        // does not change what the next call returns.
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // Text key columns use domain T_CODIGO with size 20. validarTamanhoCampos rejects any
        // aluno, disciplina or turma longer than 20 characters, and validarNull rejects them when
        // missing.
        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", 20);
        listaColunas.add(aluno);

        DataMap disciplina = new DataMap();
        disciplina.put("nomeColuna", "DISCIPLINA");
        disciplina.put("tipoColuna", "T_CODIGO");
        disciplina.put("tamanhoColuna", 20);
        listaColunas.add(disciplina);

        DataMap turma = new DataMap();
        turma.put("nomeColuna", "TURMA");
        turma.put("tipoColuna", "T_CODIGO");
        turma.put("tamanhoColuna", 20);
        listaColunas.add(turma);

        // ano is held as a Short. Its size of 4 is checked against the length of its decimal text,
        // so 9999 passes and 12345 fails, and a negative value counts its minus sign as one of the
        // four characters.
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);

        // semestre is held as a Byte and limited to 2 characters of text: 9 and 10 pass, while 100
        // fails.
        DataMap semestre = new DataMap();
        semestre.put("nomeColuna", "SEMESTRE");
        semestre.put("tipoColuna", "T_SEMESTRE2");
        semestre.put("tamanhoColuna", 2);
        listaColunas.add(semestre);

        // sit_matricula is one of the eight columns validarNull requires, and it is limited to 20
        // characters.
        DataMap sit_matricula = new DataMap();
        sit_matricula.put("nomeColuna", "SIT_MATRICULA");
        sit_matricula.put("tipoColuna", "T_SIT_MATRICULA");
        sit_matricula.put("tamanhoColuna", 20);
        listaColunas.add(sit_matricula);

        // conceito_fim is optional text of up to 15 characters; only its length is checked.
        DataMap conceito_fim = new DataMap();
        conceito_fim.put("nomeColuna", "CONCEITO_FIM");
        conceito_fim.put("tipoColuna", "T_ALFASMALL");
        conceito_fim.put("tamanhoColuna", 15);
        listaColunas.add(conceito_fim);

        // conceito_fim_num is a BigDecimal. Its size of 10 is compared with its precision after
        // rounding to two decimals, not with the length of its text; validarTamanhoCampos shows
        // worked values.
        DataMap conceito_fim_num = new DataMap();
        conceito_fim_num.put("nomeColuna", "CONCEITO_FIM_NUM");
        conceito_fim_num.put("tipoColuna", "T_DECIMAL_MEDIO");
        conceito_fim_num.put("tamanhoColuna", 10);
        listaColunas.add(conceito_fim_num);

        // tot_aulas is an Integer that the procedures receive widened into a BigDecimal and return
        // as NUMERIC; in this class its declared size of 6 is metadata only.
        DataMap tot_aulas = new DataMap();
        tot_aulas.put("nomeColuna", "TOT_AULAS");
        tot_aulas.put("tipoColuna", "T_VALOR_INTEIRO");
        tot_aulas.put("tamanhoColuna", 6);
        listaColunas.add(tot_aulas);

        // obs shares the 2000-character limit of the FL_FIELD columns, measured with
        // String.length.
        DataMap obs = new DataMap();
        obs.put("nomeColuna", "OBS");
        obs.put("tipoColuna", "T_ALFAEXTRALARGE");
        obs.put("tamanhoColuna", 2000);
        listaColunas.add(obs);

        // perc_presfim is a BigDecimal limited to precision 5 after rounding to four decimal
        // places and dropping trailing zeros. For example 0.12345 becomes 0.1235 with precision 4
        // and passes, while 12.3456 has precision 6 and fails.
        DataMap perc_presfim = new DataMap();
        perc_presfim.put("nomeColuna", "PERC_PRESFIM");
        perc_presfim.put("tipoColuna", "T_PERCENTUAL54");
        perc_presfim.put("tamanhoColuna", 5);
        listaColunas.add(perc_presfim);

        // lanc_deb is an optional Long. When it is present it must exist in
        // LY_LANC_DEBITO.LANC_DEB and have at most 10 characters of text.
        DataMap lanc_deb = new DataMap();
        lanc_deb.put("nomeColuna", "LANC_DEB");
        lanc_deb.put("tipoColuna", "T_NUMERO");
        lanc_deb.put("tamanhoColuna", 10);
        listaColunas.add(lanc_deb);

        // dt_ultalt is required by validarNull but has no length check. The execute methods pass
        // it, like the other date columns, as a java.sql.Timestamp.
        DataMap dt_ultalt = new DataMap();
        dt_ultalt.put("nomeColuna", "DT_ULTALT");
        dt_ultalt.put("tipoColuna", "T_DATA");
        dt_ultalt.put("tamanhoColuna", 23);
        listaColunas.add(dt_ultalt);

        // subturma1 and subturma2 each point at a row of LY_TURMA, together with disciplina, ano
        // and semestre; the matching foreign-key checks enforce this.
        DataMap subturma1 = new DataMap();
        subturma1.put("nomeColuna", "SUBTURMA1");
        subturma1.put("tipoColuna", "T_CODIGO");
        subturma1.put("tamanhoColuna", 20);
        listaColunas.add(subturma1);

        DataMap subturma2 = new DataMap();
        subturma2.put("nomeColuna", "SUBTURMA2");
        subturma2.put("tipoColuna", "T_CODIGO");
        subturma2.put("tamanhoColuna", 20);
        listaColunas.add(subturma2);

        // cobranca_sep is required and limited to one character. It is the only column registered
        // as CHAR rather than VARCHAR when procedures return it.
        DataMap cobranca_sep = new DataMap();
        cobranca_sep.put("nomeColuna", "COBRANCA_SEP");
        cobranca_sep.put("tipoColuna", "T_SIMNAO");
        cobranca_sep.put("tamanhoColuna", 1);
        listaColunas.add(cobranca_sep);

        // sit_detalhe, when present, must exist in LY_SIT_DETALHE_MATRICULA and be at most 50
        // characters long.
        DataMap sit_detalhe = new DataMap();
        sit_detalhe.put("nomeColuna", "SIT_DETALHE");
        sit_detalhe.put("tipoColuna", "T_ALFAMEDIUM");
        sit_detalhe.put("tamanhoColuna", 50);
        listaColunas.add(sit_detalhe);

        // serie_calculo is a Short limited to 3 characters of text, so 999 passes and 1000 fails.
        DataMap serie_calculo = new DataMap();
        serie_calculo.put("nomeColuna", "SERIE_CALCULO");
        serie_calculo.put("tipoColuna", "T_NUMERO_PEQUENO");
        serie_calculo.put("tamanhoColuna", 3);
        listaColunas.add(serie_calculo);

        // dt_insercao and dt_matricula are the only names stored in lowercase in this list. Code
        // that matches nomeColuna case-sensitively sees them only in this spelling.
        DataMap dt_insercao = new DataMap();
        dt_insercao.put("nomeColuna", "dt_insercao");
        dt_insercao.put("tipoColuna", "T_DATA");
        dt_insercao.put("tamanhoColuna", 23);
        listaColunas.add(dt_insercao);

        DataMap dt_matricula = new DataMap();
        dt_matricula.put("nomeColuna", "dt_matricula");
        dt_matricula.put("tipoColuna", "T_DATA");
        dt_matricula.put("tamanhoColuna", 23);
        listaColunas.add(dt_matricula);

        // num_chamada is an optional Long limited to 10 characters of text.
        DataMap num_chamada = new DataMap();
        num_chamada.put("nomeColuna", "NUM_CHAMADA");
        num_chamada.put("tipoColuna", "T_NUMERO");
        num_chamada.put("tamanhoColuna", 10);
        listaColunas.add(num_chamada);

        // grupo_eletiva is optional text of up to 20 characters, with no foreign-key check in this
        // class.
        DataMap grupo_eletiva = new DataMap();
        grupo_eletiva.put("nomeColuna", "GRUPO_ELETIVA");
        grupo_eletiva.put("tipoColuna", "T_CODIGO");
        grupo_eletiva.put("tamanhoColuna", 20);
        listaColunas.add(grupo_eletiva);

        DataMap dt_reabertura = new DataMap();
        dt_reabertura.put("nomeColuna", "DT_REABERTURA");
        dt_reabertura.put("tipoColuna", "T_DATA");
        dt_reabertura.put("tamanhoColuna", 23);
        listaColunas.add(dt_reabertura);

        // stamp_atualizacao and tipo_aprovacao carry plain SQL type names, datetime and varchar,
        // where the other columns use T_-prefixed domain names; code reading tipoColuna receives
        // these values as given.
        DataMap stamp_atualizacao = new DataMap();
        stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
        stamp_atualizacao.put("tipoColuna", "datetime");
        stamp_atualizacao.put("tamanhoColuna", 23);
        listaColunas.add(stamp_atualizacao);

        DataMap tipo_aprovacao = new DataMap();
        tipo_aprovacao.put("nomeColuna", "TIPO_APROVACAO");
        tipo_aprovacao.put("tipoColuna", "varchar");
        tipo_aprovacao.put("tamanhoColuna", 40);
        listaColunas.add(tipo_aprovacao);

        // The ten FL_FIELD columns are optional free text of up to 2000 characters each. They
        // occupy procedure parameters 27 to 36, and 62 to 71 for the new values in the update
        // procedures.
        DataMap fl_field_01 = new DataMap();
        fl_field_01.put("nomeColuna", "FL_FIELD_01");
        fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_01.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_01);

        DataMap fl_field_02 = new DataMap();
        fl_field_02.put("nomeColuna", "FL_FIELD_02");
        fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_02.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_02);

        DataMap fl_field_03 = new DataMap();
        fl_field_03.put("nomeColuna", "FL_FIELD_03");
        fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_03.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_03);

        DataMap fl_field_04 = new DataMap();
        fl_field_04.put("nomeColuna", "FL_FIELD_04");
        fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_04.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_04);

        DataMap fl_field_05 = new DataMap();
        fl_field_05.put("nomeColuna", "FL_FIELD_05");
        fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_05.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_05);

        DataMap fl_field_06 = new DataMap();
        fl_field_06.put("nomeColuna", "FL_FIELD_06");
        fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_06.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_06);

        DataMap fl_field_07 = new DataMap();
        fl_field_07.put("nomeColuna", "FL_FIELD_07");
        fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_07.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_07);

        DataMap fl_field_08 = new DataMap();
        fl_field_08.put("nomeColuna", "FL_FIELD_08");
        fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_08.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_08);

        DataMap fl_field_09 = new DataMap();
        fl_field_09.put("nomeColuna", "FL_FIELD_09");
        fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_09.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_09);

        DataMap fl_field_10 = new DataMap();
        fl_field_10.put("nomeColuna", "FL_FIELD_10");
        fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_10.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_10);

        // Returns all 35 entries. Nothing is cached, so the cost of building them is paid on each
        // call.
        return listaColunas;
    }

    /**
     * Maps a message key to display text. When MensagemLyceum.get returns something other than the
     * key itself, a translation exists and is returned; otherwise the Portuguese fallback written
     * here is used. Keys are compared one branch at a time with String.equals, so chave must not
     * be null and the first matching branch wins. A key with no branch is returned unchanged, and
     * the same holds for a dynamically built key whose operation text has no branch.
     */
    public String getErrorMessage(String chave)
    {
        // The required-field keys ending in nao.informado are thrown by validarNull. On a hit
        // MensagemLyceum.get is called twice, once to test for a translation and once to return
        // it.
        if (chave.equals("lyceum.ly_matricula.cadastro.campo.aluno.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo aluno não informado.";
            }
        }

        // The size keys ending in nao.permitido are thrown by validarTamanhoCampos when a value
        // exceeds the limit for its column.
        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.aluno.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo aluno não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.campo.disciplina.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo disciplina não informado.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.disciplina.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo disciplina não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.campo.turma.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo turma não informado.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.turma.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo turma não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.campo.ano.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo ano não informado.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.ano.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo ano não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.campo.semestre.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo semestre não informado.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.semestre.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo semestre não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.campo.sit_matricula.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo sit_matricula não informado.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.sit_matricula.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo sit_matricula não permitido.";
            }
        }

        // conceito_fim has only a size key, since it is not among the columns validarNull
        // requires.
        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.conceito_fim.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo conceito_fim não permitido.";
            }
        }

        // Raised when conceito_fim_num, after rounding to two decimals and stripping trailing
        // zeros, has a precision above 10.
        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.conceito_fim_num.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo conceito_fim_num não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.precisao.campo.conceito_fim_num.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Precisão do campo conceito_fim_num não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.tot_aulas.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo tot_aulas não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.obs.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo obs não permitido.";
            }
        }

        // Raised when perc_presfim, after rounding to four decimals and stripping trailing zeros,
        // has a precision above 5.
        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.perc_presfim.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo perc_presfim não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.precisao.campo.perc_presfim.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Precisão do campo perc_presfim não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.lanc_deb.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo lanc_deb não permitido.";
            }
        }

        // dt_ultalt has only a required-field key, which fits validarTamanhoCampos applying no
        // size limit to date columns.
        if (chave.equals("lyceum.ly_matricula.cadastro.campo.dt_ultalt.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo dt_ultalt não informado.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.subturma1.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo subturma1 não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.subturma2.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo subturma2 não permitido.";
            }
        }

        // cobranca_sep has both a required-field key and a size key, because validarNull and
        // validarTamanhoCampos both check it.
        if (chave.equals("lyceum.ly_matricula.cadastro.campo.cobranca_sep.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Campo cobranca_sep não informado.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.cobranca_sep.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo cobranca_sep não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.sit_detalhe.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo sit_detalhe não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.serie_calculo.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo serie_calculo não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.num_chamada.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo num_chamada não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.grupo_eletiva.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo grupo_eletiva não permitido.";
            }
        }

        // tipo_aprovacao's size key is raised for text longer than 40 characters.
        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.tipo_aprovacao.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo tipo_aprovacao não permitido.";
            }
        }

        // Each of the ten FL_FIELD size keys is raised for text longer than 2000 characters in its
        // own column, so the message names the exact column.
        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_01.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo fl_field_01 não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_02.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo fl_field_02 não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_03.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo fl_field_03 não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_04.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo fl_field_04 não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_05.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo fl_field_05 não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_06.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo fl_field_06 não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_07.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo fl_field_07 não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_08.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo fl_field_08 não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_09.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo fl_field_09 não permitido.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_10.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Tamanho do campo fl_field_10 não permitido.";
            }
        }

        // validarPrimaryKey raises this key in two cases: a delete whose old entity has no key or
        // an unknown one, and an update whose new key is set but not found.
        if (chave.equals("lyceum.ly_matricula.cadastro.matricula.nao.cadastrado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Matricula não cadastrado.";
            }
        }

        // Raised on insert when the new entity's key already exists in the repository.
        if (chave.equals("lyceum.ly_matricula.cadastro.matricula.ja.cadastrado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Matricula já cadastrado.";
            }
        }

        // The foreign-key keys are not written as literals by their callers. They are assembled
        // from the prefix lyceum.ly_matricula.cadastro., the lowercased text of
        // operacao.toString() and a fixed suffix, and these branches match when that text is
        // insercao or alteracao.
        if (chave.equals("lyceum.ly_matricula.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.matricula"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Inserção não permitida: não existe Aluno associado a Matricula.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.matricula"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Alteração não permitida: não existe Aluno associado a Matricula.";
            }
        }

        // Raised when a set lanc_deb has no row in LY_LANC_DEBITO.
        if (chave.equals("lyceum.ly_matricula.cadastro.insercao.nao.permitida.nao.existe.lancdebito.associado.a.matricula"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Inserção não permitida: não existe LancDebito associado a Matricula.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.alteracao.nao.permitida.nao.existe.lancdebito.associado.a.matricula"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Alteração não permitida: não existe LancDebito associado a Matricula.";
            }
        }

        // Raised when a set sit_detalhe has no row in LY_SIT_DETALHE_MATRICULA.
        if (chave.equals("lyceum.ly_matricula.cadastro.insercao.nao.permitida.nao.existe.sitdetalhematricula.associado.a.matricula"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Inserção não permitida: não existe SitDetalheMatricula associado a Matricula.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.alteracao.nao.permitida.nao.existe.sitdetalhematricula.associado.a.matricula"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Alteração não permitida: não existe SitDetalheMatricula associado a Matricula.";
            }
        }

        // The turma keys are shared by the checks on turma, subturma1 and subturma2, so the
        // message does not say which of the three combinations was missing from LY_TURMA.
        if (chave.equals("lyceum.ly_matricula.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.matricula"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Inserção não permitida: não existe Turma associado a Matricula.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.matricula"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Alteração não permitida: não existe Turma associado a Matricula.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.matricula"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Inserção não permitida: não existe Turma associado a Matricula.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.matricula"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Alteração não permitida: não existe Turma associado a Matricula.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.matricula"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Inserção não permitida: não existe Turma associado a Matricula.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.matricula"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Alteração não permitida: não existe Turma associado a Matricula.";
            }
        }

        // The reference keys are built from operacao in the same way. The reference checks act
        // only on REMOCAO, so the remocao form is the one they produce. This one is raised when
        // the old row is still referenced from LY_ALUNO_LICENCA.
        if (chave.equals("lyceum.ly_matricula.cadastro.remocao.nao.permitida.existe.matricula.associado.a.alunolicenca"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Remoção não permitida: existe Matricula associado a AlunoLicenca.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.alteracao.nao.permitida.existe.matricula.associado.a.alunolicenca"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Alteração não permitida: existe Matricula associado a AlunoLicenca.";
            }
        }

        // Raised when LY_ESTAGIO still holds a row with the same aluno, disciplina, turma, ano and
        // semestre as the row being removed.
        if (chave.equals("lyceum.ly_matricula.cadastro.remocao.nao.permitida.existe.matricula.associado.a.estagio"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Remoção não permitida: existe Matricula associado a Estagio.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.alteracao.nao.permitida.existe.matricula.associado.a.estagio"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Alteração não permitida: existe Matricula associado a Estagio.";
            }
        }

        // Raised when LY_PALM_FALTADIARIA still holds a row with the same five key fields.
        if (chave.equals("lyceum.ly_matricula.cadastro.remocao.nao.permitida.existe.matricula.associado.a.palmfaltadiaria"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Remoção não permitida: existe Matricula associado a PalmFaltadiaria.";
            }
        }

        if (chave.equals("lyceum.ly_matricula.cadastro.alteracao.nao.permitida.existe.matricula.associado.a.palmfaltadiaria"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
            {
                return MensagemLyceum.get(chave);
            }
            else
            {
                return "Alteração não permitida: existe Matricula associado a PalmFaltadiaria.";
            }
        }


        // No branch matched, so the key itself is returned; callers always get non-null text, even
        // for keys not listed above.
        return chave;
    }

    /**
     * Rejects an entity that lacks any of eight required columns, checked in a fixed order, and
     * throws for the first one found. An entity missing both aluno and turma reports only aluno.
     * What counts as missing is whatever Validacoes.ehNullOuVazio reports for each value type, and
     * the entity itself must not be null.
     */
    protected void validarNull(Ly_matricula entidade, boolean validaIdentity)
    {
        // aluno, disciplina, turma, ano and semestre are checked first. These five are also the
        // columns the reference checks use to find dependent rows.
        if (Validacoes.ehNullOuVazio(entidade.getAluno()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.campo.aluno.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.campo.disciplina.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getTurma()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.campo.turma.nao.informado"));
        }

        // ano and semestre are numeric wrappers, so for them this test depends on how
        // ehNullOuVazio treats non-text values.
        if (Validacoes.ehNullOuVazio(entidade.getAno()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.campo.ano.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getSemestre()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.campo.semestre.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getSit_matricula()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.campo.sit_matricula.nao.informado"));
        }

        // dt_ultalt is the only date column required here; dt_insercao, dt_matricula,
        // dt_reabertura and stamp_atualizacao may be null.
        if (Validacoes.ehNullOuVazio(entidade.getDt_ultalt()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.campo.dt_ultalt.nao.informado"));
        }

        // cobranca_sep is the last required column checked, so its message appears only when the
        // seven before it are present.
        if (Validacoes.ehNullOuVazio(entidade.getCobranca_sep()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.campo.cobranca_sep.nao.informado"));
        }

    }

    /**
     * Checks each column against its size limit and skips null values, leaving absence to
     * validarNull. Text columns are measured with String.length, whole-number wrappers by the
     * length of their toString text, and the two BigDecimal columns by precision after rounding.
     * The first over-long column throws, and later columns are not examined.
     */
    protected void validarTamanhoCampos(Ly_matricula entidade)
    {
        // String.length counts UTF-16 code units, so a character outside the Basic Multilingual
        // Plane counts as two toward the limit of 20.
        if (entidade.getAluno() != null && entidade.getAluno().length() > 20)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.aluno.nao.permitido"));
        }

        if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.disciplina.nao.permitido"));
        }

        if (entidade.getTurma() != null && entidade.getTurma().length() > 20)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.turma.nao.permitido"));
        }

        // Example: an ano of 2500 gives the text 2500 of length 4 and passes, while 10000 gives
        // length 5 and fails.
        if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.ano.nao.permitido"));
        }

        // Example: a semestre of -5 gives the text -5 of length 2 and passes, since the sign
        // counts as a character just as a digit does.
        if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.semestre.nao.permitido"));
        }

        if (entidade.getSit_matricula() != null && entidade.getSit_matricula().length() > 20)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.sit_matricula.nao.permitido"));
        }

        // conceito_fim is measured by characters against its limit of 15.
        if (entidade.getConceito_fim() != null && entidade.getConceito_fim().length() > 15)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.conceito_fim.nao.permitido"));
        }

        // number is a local reference, and setScale and stripTrailingZeros return new BigDecimal
        // objects. The entity therefore keeps its original conceito_fim_num even though the check
        // uses a rounded copy.
        BigDecimal number = entidade.getConceito_fim_num();
        if (!Validacoes.ehNullOuVazio(number))
        {
            // Worked values: 12345678.456 rounds HALF_UP to 12345678.46 with precision 10 and
            // passes. 1234567890.1 becomes 1234567890.10, strips back to 1234567890.1 with
            // precision 11, and fails. 5.000 becomes 5.00 and strips to 5 with precision 1.
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10)
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.conceito_fim_num.nao.permitido"));
            }
        }

        // obs may hold up to 2000 characters; a longer value stops the checks here.
        if (entidade.getObs() != null && entidade.getObs().length() > 2000)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.obs.nao.permitido"));
        }

        // The same local variable is reused for perc_presfim, again leaving the entity's own value
        // untouched.
        number = entidade.getPerc_presfim();
        if (!Validacoes.ehNullOuVazio(number))
        {
            // Worked values: 0.12345 rounds HALF_UP to 0.1235 with precision 4 and passes. 99.99
            // becomes 99.9900, strips to 99.99 with precision 4, and passes. 123.456 becomes
            // 123.4560, strips to 123.456 with precision 6, and fails.
            number = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 5)
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.perc_presfim.nao.permitido"));
            }
        }

        // lanc_deb is a Long measured by its decimal text: 9999999999 has 10 characters and
        // passes, while 10000000000 has 11 and fails.
        if (entidade.getLanc_deb() != null && entidade.getLanc_deb().toString().length() > 10)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.lanc_deb.nao.permitido"));
        }

        // subturma1 and subturma2 share the 20-character limit of turma, since each is matched
        // against LY_TURMA.TURMA.
        if (entidade.getSubturma1() != null && entidade.getSubturma1().length() > 20)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.subturma1.nao.permitido"));
        }

        if (entidade.getSubturma2() != null && entidade.getSubturma2().length() > 20)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.subturma2.nao.permitido"));
        }

        // cobranca_sep allows at most one character. An empty string passes this size test and is
        // left to validarNull.
        if (entidade.getCobranca_sep() != null && entidade.getCobranca_sep().length() > 1)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.cobranca_sep.nao.permitido"));
        }

        // sit_detalhe may hold up to 50 characters, the limit of the column it is matched against
        // in the foreign-key check.
        if (entidade.getSit_detalhe() != null && entidade.getSit_detalhe().length() > 50)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.sit_detalhe.nao.permitido"));
        }

        // A serie_calculo of 999 passes with three characters, and -99 also has three and passes.
        if (entidade.getSerie_calculo() != null && entidade.getSerie_calculo().toString().length() > 3)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.serie_calculo.nao.permitido"));
        }

        // num_chamada is a Long limited to 10 characters, the same rule as lanc_deb.
        if (entidade.getNum_chamada() != null && entidade.getNum_chamada().toString().length() > 10)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.num_chamada.nao.permitido"));
        }

        // grupo_eletiva is limited to 20 characters like the other code columns.
        if (entidade.getGrupo_eletiva() != null && entidade.getGrupo_eletiva().length() > 20)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.grupo_eletiva.nao.permitido"));
        }

        // tipo_aprovacao is limited to 40 characters, the size declared for its varchar column.
        if (entidade.getTipo_aprovacao() != null && entidade.getTipo_aprovacao().length() > 40)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.tipo_aprovacao.nao.permitido"));
        }

        // The ten FL_FIELD checks run in numeric order, so when several are too long the message
        // names the lowest-numbered one.
        if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        }

        if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        }

        if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        }

        if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        }

        if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        }

        if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        }

        if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        }

        if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        }

        if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        }

        if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000)
        {
            throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
        }

    }

    /**
     * Runs validarNull and then validarTamanhoCampos on the entity or entities the operation
     * involves. An operation value other than the three handled here passes without any check.
     */
    @Override
    protected void validarCampos(Ly_matricula entidadeVelha, Ly_matricula entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.INSERCAO)
        {
            // Insert checks only the new entity; entidadeVelha is not read and may be null.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }
        else if (operacao == OperacaoDAO.REMOCAO)
        {
            // Delete checks only the old entity, so the row being removed must itself satisfy the
            // required-field and size rules. entidadeNova is not read.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
            // Update checks the new entity fully before the old one, so when both are invalid the
            // message reports the new entity's problem. Both entities must be non-null.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Confirms key existence through getRepositorio().existePK for the entity the operation
     * targets, and throws one of two messages. Other operation values pass.
     */
    @Override
    protected void validarPrimaryKey(Ly_matricula entidadeVelha, Ly_matricula entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.REMOCAO)
        {
            // Delete demands a key: a null key fails the same way as a key that is not in the
            // repository.
            if (entidadeVelha.getPK() == null
                    || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_matricula.class))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.matricula.nao.cadastrado"));
            }
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
            // Update checks only a new key that is set, and a null new key passes. Only the new
            // key is looked up here.
            if (entidadeNova.getPK() != null
                    && !getRepositorio().existePK(entidadeNova.getPK(), Ly_matricula.class))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.matricula.nao.cadastrado"));
            }
        }
        else if (operacao == OperacaoDAO.INSERCAO)
        {
            // Insert fails only when the new key is set and already exists; a null key passes.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_matricula.class))
            {
                throw new LyceumException(getErrorMessage("lyceum.ly_matricula.cadastro.matricula.ja.cadastrado"));
            }
        }
    }

    /**
     * Checks that a set aluno exists in LY_ALUNO before an insert or update. A null aluno skips
     * the check, and an update that keeps the old aluno skips the query. The error key is
     * completed from the operation text, which gives the insercao or alteracao message.
     */
    protected void validarForeignKeyFkLyMatriAlMatricLyAluno(Ly_matricula entidadeVelha, Ly_matricula entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
        {
            if (entidadeNova.getAluno() == null) return;
            // On update entidadeVelha must be non-null here. If the old aluno is null, equals
            // returns false and the query runs.
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) return;

            // The value is bound through the named parameter :aluno in the params map and is not
            // pasted into the SQL text. existeRegistroSql reports whether the query returns any
            // row.
            String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE " + " LY_ALUNO.ALUNO = :aluno ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aluno", entidadeNova.getAluno());

            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                throw new LyceumException(
                        getErrorMessage(new StringBuilder("lyceum.ly_matricula.cadastro.")
                                .append(operacao.toString().toLowerCase())
                                .append(".nao.permitida.nao.existe.aluno.associado.a.matricula").toString()));
            }
        }
    }

    /**
     * Same pattern for lanc_deb against LY_LANC_DEBITO.LANC_DEB: skipped when lanc_deb is null,
     * and on update skipped when Long.equals finds the old and new values equal.
     */
    protected void validarForeignKeyFkLyMatriDebitoMaLyLanc(Ly_matricula entidadeVelha, Ly_matricula entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
        {
            if (entidadeNova.getLanc_deb() == null) return;
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getLanc_deb().equals(entidadeVelha.getLanc_deb())) return;

            // The Long is bound as :lanc_deb, and a match on any row of LY_LANC_DEBITO is enough.
            String query = " SELECT DISTINCT 1 FROM LY_LANC_DEBITO WHERE " + " LY_LANC_DEBITO.LANC_DEB = :lanc_deb ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("lanc_deb", entidadeNova.getLanc_deb());

            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                throw new LyceumException(
                        getErrorMessage(new StringBuilder("lyceum.ly_matricula.cadastro.")
                                .append(operacao.toString().toLowerCase())
                                .append(".nao.permitida.nao.existe.lancdebito.associado.a.matricula").toString()));
            }
        }
    }

    /**
     * Same pattern for sit_detalhe against LY_SIT_DETALHE_MATRICULA. The comparison with the old
     * value uses String.equals, so a change in letter case alone counts as a change and triggers
     * the query.
     */
    protected void validarForeignKeyFkLyMatriMatriculaLySitD(Ly_matricula entidadeVelha, Ly_matricula entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
        {
            if (entidadeNova.getSit_detalhe() == null) return;
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getSit_detalhe().equals(entidadeVelha.getSit_detalhe())) return;

            String query = " SELECT DISTINCT 1 FROM LY_SIT_DETALHE_MATRICULA WHERE "
                    + " LY_SIT_DETALHE_MATRICULA.SIT_DETALHE = :sit_detalhe ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("sit_detalhe", entidadeNova.getSit_detalhe());

            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                throw new LyceumException(
                        getErrorMessage(new StringBuilder("lyceum.ly_matricula.cadastro.")
                                .append(operacao.toString().toLowerCase())
                                .append(".nao.permitida.nao.existe.sitdetalhematricula.associado.a.matricula").toString()));
            }
        }
    }

    /**
     * Checks that subturma1 names an existing LY_TURMA row for the same disciplina, ano and
     * semestre, on insert and update only.
     */
    protected void validarForeignKeyFkLyMatriSubturma1LyTurma(Ly_matricula entidadeVelha, Ly_matricula entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
        {
            // A null subturma1 skips the check, and so does a null disciplina, ano or semestre.
            if (entidadeNova.getSubturma1() == null || entidadeNova.getDisciplina() == null
                    || entidadeNova.getAno() == null || entidadeNova.getSemestre() == null) return;
            // On update the query is skipped only when all four values are unchanged. Changing
            // just semestre from 1 to 2 re-checks subturma1 against LY_TURMA rows whose SEMESTRE
            // is 2.
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getSubturma1().equals(entidadeVelha.getSubturma1())
                    && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())
                    && entidadeNova.getAno().equals(entidadeVelha.getAno())
                    && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre())) return;

            // subturma1 is compared with LY_TURMA.TURMA, the same column the main turma check
            // uses, and the four conditions are joined with AND.
            String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE " + " LY_TURMA.TURMA = :subturma1 " + " AND "
                    + " LY_TURMA.DISCIPLINA = :disciplina " + " AND " + " LY_TURMA.ANO = :ano " + " AND "
                    + " LY_TURMA.SEMESTRE = :semestre ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("subturma1", entidadeNova.getSubturma1());
            params.put("disciplina", entidadeNova.getDisciplina());
            params.put("ano", entidadeNova.getAno());
            params.put("semestre", entidadeNova.getSemestre());

            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder("lyceum.ly_matricula.cadastro.")
                                .append(operacao.toString().toLowerCase())
                                .append(".nao.permitida.nao.existe.turma.associado.a.matricula").toString()));
            }
        }
    }

    /**
     * Mirrors the subturma1 check for subturma2. The conditions are listed in a different order
     * but match the same LY_TURMA columns.
     */
    protected void validarForeignKeyFkLyMatriSubturma2LyTurma(Ly_matricula entidadeVelha, Ly_matricula entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
        {
            // As with subturma1, any null among semestre, subturma2, disciplina and ano skips the
            // check.
            if (entidadeNova.getSemestre() == null || entidadeNova.getSubturma2() == null
                    || entidadeNova.getDisciplina() == null || entidadeNova.getAno() == null) return;
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre())
                    && entidadeNova.getSubturma2().equals(entidadeVelha.getSubturma2())
                    && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())
                    && entidadeNova.getAno().equals(entidadeVelha.getAno())) return;

            String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE " + " LY_TURMA.SEMESTRE = :semestre " + " AND "
                    + " LY_TURMA.TURMA = :subturma2 " + " AND " + " LY_TURMA.DISCIPLINA = :disciplina " + " AND "
                    + " LY_TURMA.ANO = :ano ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("semestre", entidadeNova.getSemestre());
            params.put("subturma2", entidadeNova.getSubturma2());
            params.put("disciplina", entidadeNova.getDisciplina());
            params.put("ano", entidadeNova.getAno());

            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder("lyceum.ly_matricula.cadastro.")
                                .append(operacao.toString().toLowerCase())
                                .append(".nao.permitida.nao.existe.turma.associado.a.matricula").toString()));
            }
        }
    }

    /**
     * Checks the main turma against LY_TURMA using turma, disciplina, ano and semestre. On update
     * the query is skipped only when all four equal the old entity's values.
     */
    protected void validarForeignKeyFkLyMatriTurmaMatLyTurma(Ly_matricula entidadeVelha, Ly_matricula entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
        {
            if (entidadeNova.getAno() == null || entidadeNova.getTurma() == null || entidadeNova.getDisciplina() == null
                    || entidadeNova.getSemestre() == null) return;
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getAno().equals(entidadeVelha.getAno())
                    && entidadeNova.getTurma().equals(entidadeVelha.getTurma())
                    && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())
                    && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre())) return;

            String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE " + " LY_TURMA.ANO = :ano " + " AND "
                    + " LY_TURMA.TURMA = :turma " + " AND " + " LY_TURMA.DISCIPLINA = :disciplina " + " AND "
                    + " LY_TURMA.SEMESTRE = :semestre ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ano", entidadeNova.getAno());
            params.put("turma", entidadeNova.getTurma());
            params.put("disciplina", entidadeNova.getDisciplina());
            params.put("semestre", entidadeNova.getSemestre());

            if (!getRepositorio().existeRegistroSql(query.toString(), params))
            {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder("lyceum.ly_matricula.cadastro.")
                                .append(operacao.toString().toLowerCase())
                                .append(".nao.permitida.nao.existe.turma.associado.a.matricula").toString()));
            }
        }
    }

    /**
     * Runs the six foreign-key checks in a fixed order and stops at the first failure: aluno,
     * lanc_deb, sit_detalhe, subturma1, subturma2, then turma. An entity with both an unknown
     * aluno and an unknown turma reports only aluno. A delete passes through every check without a
     * query, since each one acts only on INSERCAO and ALTERACAO.
     */
    @Override
    protected void validarForeignKey(Ly_matricula entidadeVelha, Ly_matricula entidadeNova, OperacaoDAO operacao)
    {
        validarForeignKeyFkLyMatriAlMatricLyAluno(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyMatriDebitoMaLyLanc(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyMatriMatriculaLySitD(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyMatriSubturma1LyTurma(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyMatriSubturma2LyTurma(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyMatriTurmaMatLyTurma(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Blocks deleting a row that is still referenced from LY_ALUNO_LICENCA, matched on aluno, ano,
     * turma, disciplina and semestre taken from the old entity. Other operations pass without a
     * query, and entidadeNova is never read.
     */
    protected void validarReferenceFkLyAlunoLicenca(Ly_matricula entidadeVelha, Ly_matricula entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.REMOCAO)
        {
            // All five conditions must match, so a LY_ALUNO_LICENCA row that differs in any one of
            // them, such as semestre, does not block the delete.
            String query = " SELECT DISTINCT 1 FROM LY_ALUNO_LICENCA WHERE " + " LY_ALUNO_LICENCA.ALUNO = :aluno "
                    + " AND " + " LY_ALUNO_LICENCA.ANO = :ano " + " AND " + " LY_ALUNO_LICENCA.TURMA = :turma "
                    + " AND " + " LY_ALUNO_LICENCA.DISCIPLINA = :disciplina " + " AND "
                    + " LY_ALUNO_LICENCA.SEMESTRE = :semestre ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aluno", entidadeVelha.getAluno());
            params.put("ano", entidadeVelha.getAno());
            params.put("turma", entidadeVelha.getTurma());
            params.put("disciplina", entidadeVelha.getDisciplina());
            params.put("semestre", entidadeVelha.getSemestre());

            // Here existence of a row is the failure case, the opposite of the foreign-key checks.
            if (getRepositorio().existeRegistroSql(query.toString(), params))
            {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder("lyceum.ly_matricula.cadastro.")
                                .append(operacao.toString().toLowerCase())
                                .append(".nao.permitida.existe.matricula.associado.a.alunolicenca").toString()));
            }
        }
    }

    /**
     * Same rule for LY_ESTAGIO, matched on the old entity's turma, aluno, semestre, disciplina and
     * ano.
     */
    protected void validarReferenceFkLyEstagEstagioMLyMatri(Ly_matricula entidadeVelha, Ly_matricula entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.REMOCAO)
        {
            String query = " SELECT DISTINCT 1 FROM LY_ESTAGIO WHERE " + " LY_ESTAGIO.TURMA = :turma " + " AND "
                    + " LY_ESTAGIO.ALUNO = :aluno " + " AND " + " LY_ESTAGIO.SEMESTRE = :semestre " + " AND "
                    + " LY_ESTAGIO.DISCIPLINA = :disciplina " + " AND " + " LY_ESTAGIO.ANO = :ano ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turma", entidadeVelha.getTurma());
            params.put("aluno", entidadeVelha.getAluno());
            params.put("semestre", entidadeVelha.getSemestre());
            params.put("disciplina", entidadeVelha.getDisciplina());
            params.put("ano", entidadeVelha.getAno());

            if (getRepositorio().existeRegistroSql(query.toString(), params))
            {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder("lyceum.ly_matricula.cadastro.")
                                .append(operacao.toString().toLowerCase())
                                .append(".nao.permitida.existe.matricula.associado.a.estagio").toString()));
            }
        }
    }

    /**
     * Same rule for LY_PALM_FALTADIARIA, matched on the same five fields of the old entity.
     */
    protected void validarReferenceFkLyPalmMatriculaLyMatri(Ly_matricula entidadeVelha, Ly_matricula entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.REMOCAO)
        {
            String query = " SELECT DISTINCT 1 FROM LY_PALM_FALTADIARIA WHERE " + " LY_PALM_FALTADIARIA.TURMA = :turma "
                    + " AND " + " LY_PALM_FALTADIARIA.DISCIPLINA = :disciplina " + " AND "
                    + " LY_PALM_FALTADIARIA.ALUNO = :aluno " + " AND " + " LY_PALM_FALTADIARIA.ANO = :ano " + " AND "
                    + " LY_PALM_FALTADIARIA.SEMESTRE = :semestre ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turma", entidadeVelha.getTurma());
            params.put("disciplina", entidadeVelha.getDisciplina());
            params.put("aluno", entidadeVelha.getAluno());
            params.put("ano", entidadeVelha.getAno());
            params.put("semestre", entidadeVelha.getSemestre());

            if (getRepositorio().existeRegistroSql(query.toString(), params))
            {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder("lyceum.ly_matricula.cadastro.")
                                .append(operacao.toString().toLowerCase())
                                .append(".nao.permitida.existe.matricula.associado.a.palmfaltadiaria").toString()));
            }
        }
    }

    /**
     * Runs the three dependent-row checks in order: LY_ALUNO_LICENCA, LY_ESTAGIO, then
     * LY_PALM_FALTADIARIA. The first table with a matching row decides the message.
     */
    @Override
    protected void validarReferencias(Ly_matricula entidadeVelha, Ly_matricula entidadeNova, OperacaoDAO operacao)
    {
        validarReferenceFkLyAlunoLicenca(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyEstagEstagioMLyMatri(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyPalmMatriculaLyMatri(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls the procedure a_APrI_LY_MATRICULA with every column of the entity, then overwrites
     * each entity field with the value the procedure returns, so the procedure can change the row
     * before it is used further. Returns the procedure's text from parameter 1, or null when the
     * procedure does not exist.
     */
    @Override
    protected String executePrI(Ly_matricula entidade)
    {
        // existeEP decides whether the procedure is present. If it is not, nothing is bound or
        // executed and the entity is left as it was. A null return therefore arises both here and
        // when the procedure leaves parameter 1 NULL.
        if (!existeEP("a_APrI_LY_MATRICULA"))
        {
            return null;
        }

        // The connection comes from the repository. Only the CallableStatement is opened in
        // try-with-resources, so the statement is closed on every path while the connection stays
        // open.
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // There are 36 placeholders: one for the message slot and 35 for the columns, in the order
        // of getDefinicaoColunas.
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APrI_LY_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {

            // Parameter 1 goes in as NULL and is registered below as a VARCHAR output, which
            // carries the procedure's message back.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getDisciplina());
            stmt.setString(4, entidade.getTurma());
            // Whole-number wrappers are unboxed and widened into a BigDecimal with scale 0, so an
            // ano of 2 is sent as BigDecimal 2. A null wrapper is sent as SQL NULL.
            stmt.setBigDecimal(5, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null));
            stmt.setBigDecimal(6, (entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null));
            stmt.setString(7, entidade.getSit_matricula());
            stmt.setString(8, entidade.getConceito_fim());
            // The two BigDecimal columns are passed as they are, without the rounding
            // validarTamanhoCampos applies to its own copy, so a conceito_fim_num of 7.456 reaches
            // the procedure as 7.456.
            stmt.setBigDecimal(9, (entidade.getConceito_fim_num()));
            stmt.setBigDecimal(10, (entidade.getTot_aulas() != null ? new BigDecimal(entidade.getTot_aulas())
                    : null));
            stmt.setString(11, entidade.getObs());
            stmt.setBigDecimal(12, (entidade.getPerc_presfim()));
            stmt.setBigDecimal(13,
                    (entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb()) : null));
            // Each date field is rewrapped as java.sql.Timestamp from its millisecond value.
            stmt.setTimestamp(14, (entidade.getDt_ultalt() != null
                    ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime())
                    : null));
            stmt.setString(15, entidade.getSubturma1());
            stmt.setString(16, entidade.getSubturma2());
            stmt.setString(17, entidade.getCobranca_sep());
            stmt.setString(18, entidade.getSit_detalhe());
            stmt.setBigDecimal(19, (entidade.getSerie_calculo() != null
                    ? new BigDecimal(entidade.getSerie_calculo())
                    : null));
            stmt.setTimestamp(20, (entidade.getDt_insercao() != null
                    ? new java.sql.Timestamp(entidade.getDt_insercao().getTime())
                    : null));
            stmt.setTimestamp(21, (entidade.getDt_matricula() != null
                    ? new java.sql.Timestamp(entidade.getDt_matricula().getTime())
                    : null));
            stmt.setBigDecimal(22,
                    (entidade.getNum_chamada() != null ? new BigDecimal(entidade.getNum_chamada()) : null));
            stmt.setString(23, entidade.getGrupo_eletiva());
            stmt.setTimestamp(24, (entidade.getDt_reabertura() != null
                    ? new java.sql.Timestamp(entidade.getDt_reabertura().getTime())
                    : null));
            stmt.setTimestamp(25,
                    (entidade.getStamp_atualizacao() != null
                            ? new java.sql.Timestamp(
                                    entidade.getStamp_atualizacao()
                                            .getTime())
                            : null));
            stmt.setString(26, entidade.getTipo_aprovacao());
            stmt.setString(27, entidade.getFl_field_01());
            stmt.setString(28, entidade.getFl_field_02());
            stmt.setString(29, entidade.getFl_field_03());
            stmt.setString(30, entidade.getFl_field_04());
            stmt.setString(31, entidade.getFl_field_05());
            stmt.setString(32, entidade.getFl_field_06());
            stmt.setString(33, entidade.getFl_field_07());
            stmt.setString(34, entidade.getFl_field_08());
            stmt.setString(35, entidade.getFl_field_09());
            stmt.setString(36, entidade.getFl_field_10());

            // Registering parameters 1 through 36 as outputs makes every column an in/out
            // parameter. The JDBC types chosen here match how the values are read back: NUMERIC
            // for whole-number columns, DECIMAL for conceito_fim_num and perc_presfim, CHAR for
            // cobranca_sep and TIMESTAMP for dates.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.CHAR);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(20, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(21, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(36, java.sql.Types.VARCHAR);

            // Any SQLException raised while preparing, binding, executing or reading is caught
            // below.
            stmt.execute();

            // After execution every field of entidade is replaced, including those the caller set.
            // A column the procedure returns as NULL becomes null in the entity, apart from the
            // ano and semestre cases noted below.
            erro = stmt.getString(1);
            entidade.setAluno(stmt.getString(2));
            entidade.setDisciplina(stmt.getString(3));
            entidade.setTurma(stmt.getString(4));
            // SQL NULL in an ano or semestre out slot read with getShort or getByte becomes 0 in
            // the entity; the other numeric slots keep null.
            entidade.setAno(stmt.getShort(5));
            entidade.setSemestre(stmt.getByte(6));
            entidade.setSit_matricula(stmt.getString(7));
            entidade.setConceito_fim(stmt.getString(8));
            entidade.setConceito_fim_num(stmt.getBigDecimal(9));
            // tot_aulas is read with getInt after a getObject check, so SQL NULL arrives as null.
            entidade.setTot_aulas(stmt.getObject(10) == null ? null : stmt.getInt(10));
            entidade.setObs(stmt.getString(11));
            entidade.setPerc_presfim(stmt.getBigDecimal(12));
            entidade.setLanc_deb(stmt.getObject(13) == null ? null : stmt.getLong(13));
            // Date columns are registered as TIMESTAMP and read back with getTimestamp, so the
            // entity receives a java.sql.Timestamp.
            entidade.setDt_ultalt(stmt.getTimestamp(14));
            entidade.setSubturma1(stmt.getString(15));
            entidade.setSubturma2(stmt.getString(16));
            entidade.setCobranca_sep(stmt.getString(17));
            entidade.setSit_detalhe(stmt.getString(18));
            entidade.setSerie_calculo(stmt.getObject(19) == null ? null : stmt.getShort(19));
            entidade.setDt_insercao(stmt.getTimestamp(20));
            entidade.setDt_matricula(stmt.getTimestamp(21));
            entidade.setNum_chamada(stmt.getObject(22) == null ? null : stmt.getLong(22));
            entidade.setGrupo_eletiva(stmt.getString(23));
            entidade.setDt_reabertura(stmt.getTimestamp(24));
            entidade.setStamp_atualizacao(stmt.getTimestamp(25));
            entidade.setTipo_aprovacao(stmt.getString(26));
            entidade.setFl_field_01(stmt.getString(27));
            entidade.setFl_field_02(stmt.getString(28));
            entidade.setFl_field_03(stmt.getString(29));
            entidade.setFl_field_04(stmt.getString(30));
            entidade.setFl_field_05(stmt.getString(31));
            entidade.setFl_field_06(stmt.getString(32));
            entidade.setFl_field_07(stmt.getString(33));
            entidade.setFl_field_08(stmt.getString(34));
            entidade.setFl_field_09(stmt.getString(35));
            entidade.setFl_field_10(stmt.getString(36));

            return erro;
        }
        catch (SQLException e)
        {
            // Every SQLException, whatever its error code, becomes a TechneApplicationException
            // built from e.getMessage() alone.
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APoI_LY_MATRICULA with the same 36 parameters as executePrI but reads back only the
     * message in parameter 1, so the entity is not modified. Returns null when the procedure does
     * not exist.
     */
    @Override
    protected String executePoI(Ly_matricula entidade)
    {
        if (!existeEP("a_APoI_LY_MATRICULA"))
        {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APoI_LY_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {

            // These bindings repeat executePrI one for one, so a change to the column list must be
            // made in all six execute methods.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getDisciplina());
            stmt.setString(4, entidade.getTurma());
            stmt.setBigDecimal(5, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null));
            stmt.setBigDecimal(6, (entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null));
            stmt.setString(7, entidade.getSit_matricula());
            stmt.setString(8, entidade.getConceito_fim());
            stmt.setBigDecimal(9, (entidade.getConceito_fim_num()));
            stmt.setBigDecimal(10, (entidade.getTot_aulas() != null ? new BigDecimal(entidade.getTot_aulas())
                    : null));
            stmt.setString(11, entidade.getObs());
            stmt.setBigDecimal(12, (entidade.getPerc_presfim()));
            stmt.setBigDecimal(13,
                    (entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb()) : null));
            stmt.setTimestamp(14, (entidade.getDt_ultalt() != null
                    ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime())
                    : null));
            stmt.setString(15, entidade.getSubturma1());
            stmt.setString(16, entidade.getSubturma2());
            stmt.setString(17, entidade.getCobranca_sep());
            stmt.setString(18, entidade.getSit_detalhe());
            stmt.setBigDecimal(19, (entidade.getSerie_calculo() != null
                    ? new BigDecimal(entidade.getSerie_calculo())
                    : null));
            stmt.setTimestamp(20, (entidade.getDt_insercao() != null
                    ? new java.sql.Timestamp(entidade.getDt_insercao().getTime())
                    : null));
            stmt.setTimestamp(21, (entidade.getDt_matricula() != null
                    ? new java.sql.Timestamp(entidade.getDt_matricula().getTime())
                    : null));
            stmt.setBigDecimal(22,
                    (entidade.getNum_chamada() != null ? new BigDecimal(entidade.getNum_chamada()) : null));
            stmt.setString(23, entidade.getGrupo_eletiva());
            stmt.setTimestamp(24, (entidade.getDt_reabertura() != null
                    ? new java.sql.Timestamp(entidade.getDt_reabertura().getTime())
                    : null));
            stmt.setTimestamp(25,
                    (entidade.getStamp_atualizacao() != null
                            ? new java.sql.Timestamp(
                                    entidade.getStamp_atualizacao()
                                            .getTime())
                            : null));
            stmt.setString(26, entidade.getTipo_aprovacao());
            stmt.setString(27, entidade.getFl_field_01());
            stmt.setString(28, entidade.getFl_field_02());
            stmt.setString(29, entidade.getFl_field_03());
            stmt.setString(30, entidade.getFl_field_04());
            stmt.setString(31, entidade.getFl_field_05());
            stmt.setString(32, entidade.getFl_field_06());
            stmt.setString(33, entidade.getFl_field_07());
            stmt.setString(34, entidade.getFl_field_08());
            stmt.setString(35, entidade.getFl_field_09());
            stmt.setString(36, entidade.getFl_field_10());

            // Only parameter 1 is an output, so columns 2 to 36 are input-only and any change the
            // procedure makes to them is not seen by this class.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            // The message text, which may be null, is returned to the caller unchanged.
            erro = stmt.getString(1);

            return erro;
        }
        catch (SQLException e)
        {
            // Failures are rethrown as TechneApplicationException with the driver's message, as in
            // executePrI.
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APrU_LY_MATRICULA with 71 parameters: the message slot, then all 35 old columns,
     * then all 35 new columns. Only the message and the new block are outputs, and after execution
     * the new block is copied back into entidadeNova. The method takes entidadeNova first, but the
     * procedure receives entidadeVelha's values first.
     */
    @Override
    protected String executePrU(Ly_matricula entidadeNova, Ly_matricula entidadeVelha)
    {
        if (!existeEP("a_APrU_LY_MATRICULA"))
        {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APrU_LY_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {

            // Parameter 1 is the message slot, as in the insert procedures.
            stmt.setString(1, null);
            // Parameters 2 to 36 take the old entity's columns in metadata order. They are
            // input-only, so this call never changes entidadeVelha.
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setString(3, entidadeVelha.getDisciplina());
            stmt.setString(4, entidadeVelha.getTurma());
            stmt.setBigDecimal(5,
                    (entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null));
            stmt.setBigDecimal(6, (entidadeVelha.getSemestre() != null
                    ? new BigDecimal(entidadeVelha.getSemestre())
                    : null));
            stmt.setString(7, entidadeVelha.getSit_matricula());
            stmt.setString(8, entidadeVelha.getConceito_fim());
            stmt.setBigDecimal(9, (entidadeVelha.getConceito_fim_num()));
            stmt.setBigDecimal(10,
                    (entidadeVelha.getTot_aulas() != null
                            ? new BigDecimal(entidadeVelha.getTot_aulas())
                            : null));
            stmt.setString(11, entidadeVelha.getObs());
            stmt.setBigDecimal(12, (entidadeVelha.getPerc_presfim()));
            stmt.setBigDecimal(13,
                    (entidadeVelha.getLanc_deb() != null
                            ? new BigDecimal(entidadeVelha.getLanc_deb())
                            : null));
            stmt.setTimestamp(14, (entidadeVelha.getDt_ultalt() != null
                    ? new java.sql.Timestamp(entidadeVelha.getDt_ultalt().getTime())
                    : null));
            stmt.setString(15, entidadeVelha.getSubturma1());
            stmt.setString(16, entidadeVelha.getSubturma2());
            stmt.setString(17, entidadeVelha.getCobranca_sep());
            stmt.setString(18, entidadeVelha.getSit_detalhe());
            stmt.setBigDecimal(19, (entidadeVelha.getSerie_calculo() != null
                    ? new BigDecimal(entidadeVelha.getSerie_calculo())
                    : null));
            stmt.setTimestamp(20, (entidadeVelha.getDt_insercao() != null
                    ? new java.sql.Timestamp(entidadeVelha.getDt_insercao().getTime())
                    : null));
            stmt.setTimestamp(21, (entidadeVelha.getDt_matricula() != null
                    ? new java.sql.Timestamp(entidadeVelha.getDt_matricula().getTime())
                    : null));
            stmt.setBigDecimal(22,
                    (entidadeVelha.getNum_chamada() != null
                            ? new BigDecimal(entidadeVelha.getNum_chamada())
                            : null));
            stmt.setString(23, entidadeVelha.getGrupo_eletiva());
            stmt.setTimestamp(24, (entidadeVelha.getDt_reabertura() != null
                    ? new java.sql.Timestamp(entidadeVelha.getDt_reabertura().getTime())
                    : null));
            stmt.setTimestamp(25, (entidadeVelha.getStamp_atualizacao() != null
                    ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao()
                            .getTime())
                    : null));
            stmt.setString(26, entidadeVelha.getTipo_aprovacao());
            stmt.setString(27, entidadeVelha.getFl_field_01());
            stmt.setString(28, entidadeVelha.getFl_field_02());
            stmt.setString(29, entidadeVelha.getFl_field_03());
            stmt.setString(30, entidadeVelha.getFl_field_04());
            stmt.setString(31, entidadeVelha.getFl_field_05());
            stmt.setString(32, entidadeVelha.getFl_field_06());
            stmt.setString(33, entidadeVelha.getFl_field_07());
            stmt.setString(34, entidadeVelha.getFl_field_08());
            stmt.setString(35, entidadeVelha.getFl_field_09());
            stmt.setString(36, entidadeVelha.getFl_field_10());
            // Parameters 37 to 71 take the new entity's columns in the same order. Each column's
            // old and new positions differ by exactly 35, so aluno sits at 2 and 37 and
            // fl_field_10 at 36 and 71.
            stmt.setString(37, entidadeNova.getAluno());
            stmt.setString(38, entidadeNova.getDisciplina());
            stmt.setString(39, entidadeNova.getTurma());
            stmt.setBigDecimal(40,
                    (entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null));
            stmt.setBigDecimal(41, (entidadeNova.getSemestre() != null
                    ? new BigDecimal(entidadeNova.getSemestre())
                    : null));
            stmt.setString(42, entidadeNova.getSit_matricula());
            stmt.setString(43, entidadeNova.getConceito_fim());
            stmt.setBigDecimal(44, (entidadeNova.getConceito_fim_num()));
            stmt.setBigDecimal(45,
                    (entidadeNova.getTot_aulas() != null
                            ? new BigDecimal(entidadeNova.getTot_aulas())
                            : null));
            stmt.setString(46, entidadeNova.getObs());
            stmt.setBigDecimal(47, (entidadeNova.getPerc_presfim()));
            stmt.setBigDecimal(48,
                    (entidadeNova.getLanc_deb() != null
                            ? new BigDecimal(entidadeNova.getLanc_deb())
                            : null));
            stmt.setTimestamp(49, (entidadeNova.getDt_ultalt() != null
                    ? new java.sql.Timestamp(entidadeNova.getDt_ultalt().getTime())
                    : null));
            stmt.setString(50, entidadeNova.getSubturma1());
            stmt.setString(51, entidadeNova.getSubturma2());
            stmt.setString(52, entidadeNova.getCobranca_sep());
            stmt.setString(53, entidadeNova.getSit_detalhe());
            stmt.setBigDecimal(54, (entidadeNova.getSerie_calculo() != null
                    ? new BigDecimal(entidadeNova.getSerie_calculo())
                    : null));
            stmt.setTimestamp(55, (entidadeNova.getDt_insercao() != null
                    ? new java.sql.Timestamp(entidadeNova.getDt_insercao().getTime())
                    : null));
            stmt.setTimestamp(56, (entidadeNova.getDt_matricula() != null
                    ? new java.sql.Timestamp(entidadeNova.getDt_matricula().getTime())
                    : null));
            stmt.setBigDecimal(57,
                    (entidadeNova.getNum_chamada() != null
                            ? new BigDecimal(entidadeNova.getNum_chamada())
                            : null));
            stmt.setString(58, entidadeNova.getGrupo_eletiva());
            stmt.setTimestamp(59, (entidadeNova.getDt_reabertura() != null
                    ? new java.sql.Timestamp(entidadeNova.getDt_reabertura().getTime())
                    : null));
            stmt.setTimestamp(60, (entidadeNova.getStamp_atualizacao() != null
                    ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao()
                            .getTime())
                    : null));
            stmt.setString(61, entidadeNova.getTipo_aprovacao());
            stmt.setString(62, entidadeNova.getFl_field_01());
            stmt.setString(63, entidadeNova.getFl_field_02());
            stmt.setString(64, entidadeNova.getFl_field_03());
            stmt.setString(65, entidadeNova.getFl_field_04());
            stmt.setString(66, entidadeNova.getFl_field_05());
            stmt.setString(67, entidadeNova.getFl_field_06());
            stmt.setString(68, entidadeNova.getFl_field_07());
            stmt.setString(69, entidadeNova.getFl_field_08());
            stmt.setString(70, entidadeNova.getFl_field_09());
            stmt.setString(71, entidadeNova.getFl_field_10());

            // The outputs are parameter 1 and parameters 37 to 71. Each column uses the same JDBC
            // type that executePrI registers for it at the position 35 lower.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(40, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(41, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(42, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(43, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(44, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(45, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(46, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(47, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(48, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(49, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(50, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(51, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(52, java.sql.Types.CHAR);
            stmt.registerOutParameter(53, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(54, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(55, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(56, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(57, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(58, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(59, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(60, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(61, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(62, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(63, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(64, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(65, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(66, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(67, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(68, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(69, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(70, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(71, java.sql.Types.VARCHAR);

            // The procedure runs once, receiving both the old and the new values of the row.
            stmt.execute();

            // The message comes from parameter 1. The copy into entidadeNova then reads positions
            // 37 to 71, each 35 higher than the matching position in executePrI.
            erro = stmt.getString(1);
            entidadeNova.setAluno(stmt.getString(37));
            entidadeNova.setDisciplina(stmt.getString(38));
            entidadeNova.setTurma(stmt.getString(39));
            // getShort and getByte return 0 for an SQL NULL, so a null ano or semestre in the
            // procedure's output reaches the entity as 0. tot_aulas, lanc_deb, serie_calculo and
            // num_chamada are checked first and keep null.
            entidadeNova.setAno(stmt.getShort(40));
            entidadeNova.setSemestre(stmt.getByte(41));
            entidadeNova.setSit_matricula(stmt.getString(42));
            entidadeNova.setConceito_fim(stmt.getString(43));
            entidadeNova.setConceito_fim_num(stmt.getBigDecimal(44));
            entidadeNova.setTot_aulas(stmt.getObject(45) == null ? null : stmt.getInt(45));
            entidadeNova.setObs(stmt.getString(46));
            entidadeNova.setPerc_presfim(stmt.getBigDecimal(47));
            entidadeNova.setLanc_deb(stmt.getObject(48) == null ? null : stmt.getLong(48));
            entidadeNova.setDt_ultalt(stmt.getTimestamp(49));
            entidadeNova.setSubturma1(stmt.getString(50));
            entidadeNova.setSubturma2(stmt.getString(51));
            entidadeNova.setCobranca_sep(stmt.getString(52));
            entidadeNova.setSit_detalhe(stmt.getString(53));
            entidadeNova.setSerie_calculo(stmt.getObject(54) == null ? null : stmt.getShort(54));
            entidadeNova.setDt_insercao(stmt.getTimestamp(55));
            entidadeNova.setDt_matricula(stmt.getTimestamp(56));
            entidadeNova.setNum_chamada(stmt.getObject(57) == null ? null : stmt.getLong(57));
            entidadeNova.setGrupo_eletiva(stmt.getString(58));
            entidadeNova.setDt_reabertura(stmt.getTimestamp(59));
            entidadeNova.setStamp_atualizacao(stmt.getTimestamp(60));
            entidadeNova.setTipo_aprovacao(stmt.getString(61));
            entidadeNova.setFl_field_01(stmt.getString(62));
            entidadeNova.setFl_field_02(stmt.getString(63));
            entidadeNova.setFl_field_03(stmt.getString(64));
            entidadeNova.setFl_field_04(stmt.getString(65));
            entidadeNova.setFl_field_05(stmt.getString(66));
            entidadeNova.setFl_field_06(stmt.getString(67));
            entidadeNova.setFl_field_07(stmt.getString(68));
            entidadeNova.setFl_field_08(stmt.getString(69));
            entidadeNova.setFl_field_09(stmt.getString(70));
            entidadeNova.setFl_field_10(stmt.getString(71));
            return erro;
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APoU_LY_MATRICULA with the same 71-parameter layout as executePrU but registers only
     * parameter 1 as output, so neither entity is modified. Returns null when the procedure does
     * not exist.
     */
    @Override
    protected String executePoU(Ly_matricula entidadeNova, Ly_matricula entidadeVelha)
    {
        if (!existeEP("a_APoU_LY_MATRICULA"))
        {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APoU_LY_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {

            // Old values occupy parameters 2 to 36 and new values 37 to 71, matching executePrU.
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setString(3, entidadeVelha.getDisciplina());
            stmt.setString(4, entidadeVelha.getTurma());
            stmt.setBigDecimal(5,
                    (entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null));
            stmt.setBigDecimal(6, (entidadeVelha.getSemestre() != null
                    ? new BigDecimal(entidadeVelha.getSemestre())
                    : null));
            stmt.setString(7, entidadeVelha.getSit_matricula());
            stmt.setString(8, entidadeVelha.getConceito_fim());
            stmt.setBigDecimal(9, (entidadeVelha.getConceito_fim_num()));
            stmt.setBigDecimal(10,
                    (entidadeVelha.getTot_aulas() != null
                            ? new BigDecimal(entidadeVelha.getTot_aulas())
                            : null));
            stmt.setString(11, entidadeVelha.getObs());
            stmt.setBigDecimal(12, (entidadeVelha.getPerc_presfim()));
            stmt.setBigDecimal(13,
                    (entidadeVelha.getLanc_deb() != null
                            ? new BigDecimal(entidadeVelha.getLanc_deb())
                            : null));
            stmt.setTimestamp(14, (entidadeVelha.getDt_ultalt() != null
                    ? new java.sql.Timestamp(entidadeVelha.getDt_ultalt().getTime())
                    : null));
            stmt.setString(15, entidadeVelha.getSubturma1());
            stmt.setString(16, entidadeVelha.getSubturma2());
            stmt.setString(17, entidadeVelha.getCobranca_sep());
            stmt.setString(18, entidadeVelha.getSit_detalhe());
            stmt.setBigDecimal(19, (entidadeVelha.getSerie_calculo() != null
                    ? new BigDecimal(entidadeVelha.getSerie_calculo())
                    : null));
            stmt.setTimestamp(20, (entidadeVelha.getDt_insercao() != null
                    ? new java.sql.Timestamp(entidadeVelha.getDt_insercao().getTime())
                    : null));
            stmt.setTimestamp(21, (entidadeVelha.getDt_matricula() != null
                    ? new java.sql.Timestamp(entidadeVelha.getDt_matricula().getTime())
                    : null));
            stmt.setBigDecimal(22,
                    (entidadeVelha.getNum_chamada() != null
                            ? new BigDecimal(entidadeVelha.getNum_chamada())
                            : null));
            stmt.setString(23, entidadeVelha.getGrupo_eletiva());
            stmt.setTimestamp(24, (entidadeVelha.getDt_reabertura() != null
                    ? new java.sql.Timestamp(entidadeVelha.getDt_reabertura().getTime())
                    : null));
            stmt.setTimestamp(25, (entidadeVelha.getStamp_atualizacao() != null
                    ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao()
                            .getTime())
                    : null));
            stmt.setString(26, entidadeVelha.getTipo_aprovacao());
            stmt.setString(27, entidadeVelha.getFl_field_01());
            stmt.setString(28, entidadeVelha.getFl_field_02());
            stmt.setString(29, entidadeVelha.getFl_field_03());
            stmt.setString(30, entidadeVelha.getFl_field_04());
            stmt.setString(31, entidadeVelha.getFl_field_05());
            stmt.setString(32, entidadeVelha.getFl_field_06());
            stmt.setString(33, entidadeVelha.getFl_field_07());
            stmt.setString(34, entidadeVelha.getFl_field_08());
            stmt.setString(35, entidadeVelha.getFl_field_09());
            stmt.setString(36, entidadeVelha.getFl_field_10());
            // The new entity's columns start at 37, in the same order as the old block.
            stmt.setString(37, entidadeNova.getAluno());
            stmt.setString(38, entidadeNova.getDisciplina());
            stmt.setString(39, entidadeNova.getTurma());
            stmt.setBigDecimal(40,
                    (entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null));
            stmt.setBigDecimal(41, (entidadeNova.getSemestre() != null
                    ? new BigDecimal(entidadeNova.getSemestre())
                    : null));
            stmt.setString(42, entidadeNova.getSit_matricula());
            stmt.setString(43, entidadeNova.getConceito_fim());
            stmt.setBigDecimal(44, (entidadeNova.getConceito_fim_num()));
            stmt.setBigDecimal(45,
                    (entidadeNova.getTot_aulas() != null
                            ? new BigDecimal(entidadeNova.getTot_aulas())
                            : null));
            stmt.setString(46, entidadeNova.getObs());
            stmt.setBigDecimal(47, (entidadeNova.getPerc_presfim()));
            stmt.setBigDecimal(48,
                    (entidadeNova.getLanc_deb() != null
                            ? new BigDecimal(entidadeNova.getLanc_deb())
                            : null));
            stmt.setTimestamp(49, (entidadeNova.getDt_ultalt() != null
                    ? new java.sql.Timestamp(entidadeNova.getDt_ultalt().getTime())
                    : null));
            stmt.setString(50, entidadeNova.getSubturma1());
            stmt.setString(51, entidadeNova.getSubturma2());
            stmt.setString(52, entidadeNova.getCobranca_sep());
            stmt.setString(53, entidadeNova.getSit_detalhe());
            stmt.setBigDecimal(54, (entidadeNova.getSerie_calculo() != null
                    ? new BigDecimal(entidadeNova.getSerie_calculo())
                    : null));
            stmt.setTimestamp(55, (entidadeNova.getDt_insercao() != null
                    ? new java.sql.Timestamp(entidadeNova.getDt_insercao().getTime())
                    : null));
            stmt.setTimestamp(56, (entidadeNova.getDt_matricula() != null
                    ? new java.sql.Timestamp(entidadeNova.getDt_matricula().getTime())
                    : null));
            stmt.setBigDecimal(57,
                    (entidadeNova.getNum_chamada() != null
                            ? new BigDecimal(entidadeNova.getNum_chamada())
                            : null));
            stmt.setString(58, entidadeNova.getGrupo_eletiva());
            stmt.setTimestamp(59, (entidadeNova.getDt_reabertura() != null
                    ? new java.sql.Timestamp(entidadeNova.getDt_reabertura().getTime())
                    : null));
            stmt.setTimestamp(60, (entidadeNova.getStamp_atualizacao() != null
                    ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao()
                            .getTime())
                    : null));
            stmt.setString(61, entidadeNova.getTipo_aprovacao());
            stmt.setString(62, entidadeNova.getFl_field_01());
            stmt.setString(63, entidadeNova.getFl_field_02());
            stmt.setString(64, entidadeNova.getFl_field_03());
            stmt.setString(65, entidadeNova.getFl_field_04());
            stmt.setString(66, entidadeNova.getFl_field_05());
            stmt.setString(67, entidadeNova.getFl_field_06());
            stmt.setString(68, entidadeNova.getFl_field_07());
            stmt.setString(69, entidadeNova.getFl_field_08());
            stmt.setString(70, entidadeNova.getFl_field_09());
            stmt.setString(71, entidadeNova.getFl_field_10());

            // Only the message is read back, so changes the procedure makes to the new values do
            // not reach entidadeNova.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        }
        catch (SQLException e)
        {
            // As in the other execute methods, any SQLException is rethrown as
            // TechneApplicationException with its message.
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APrD_LY_MATRICULA with the columns of the row being deleted. Like executePrI, it
     * copies the 35 output columns back into entidade before returning the message from parameter
     * 1. Returns null without touching entidade when the procedure does not exist.
     */
    @Override
    protected String executePrD(Ly_matricula entidade)
    {
        if (!existeEP("a_APrD_LY_MATRICULA"))
        {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APrD_LY_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {

            // These bindings follow executePrI exactly, position for position.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getDisciplina());
            stmt.setString(4, entidade.getTurma());
            stmt.setBigDecimal(5, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null));
            stmt.setBigDecimal(6, (entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null));
            stmt.setString(7, entidade.getSit_matricula());
            stmt.setString(8, entidade.getConceito_fim());
            stmt.setBigDecimal(9, (entidade.getConceito_fim_num()));
            stmt.setBigDecimal(10, (entidade.getTot_aulas() != null ? new BigDecimal(entidade.getTot_aulas())
                    : null));
            stmt.setString(11, entidade.getObs());
            stmt.setBigDecimal(12, (entidade.getPerc_presfim()));
            stmt.setBigDecimal(13,
                    (entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb()) : null));
            stmt.setTimestamp(14, (entidade.getDt_ultalt() != null
                    ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime())
                    : null));
            stmt.setString(15, entidade.getSubturma1());
            stmt.setString(16, entidade.getSubturma2());
            stmt.setString(17, entidade.getCobranca_sep());
            stmt.setString(18, entidade.getSit_detalhe());
            stmt.setBigDecimal(19, (entidade.getSerie_calculo() != null
                    ? new BigDecimal(entidade.getSerie_calculo())
                    : null));
            stmt.setTimestamp(20, (entidade.getDt_insercao() != null
                    ? new java.sql.Timestamp(entidade.getDt_insercao().getTime())
                    : null));
            stmt.setTimestamp(21, (entidade.getDt_matricula() != null
                    ? new java.sql.Timestamp(entidade.getDt_matricula().getTime())
                    : null));
            stmt.setBigDecimal(22,
                    (entidade.getNum_chamada() != null ? new BigDecimal(entidade.getNum_chamada()) : null));
            stmt.setString(23, entidade.getGrupo_eletiva());
            stmt.setTimestamp(24, (entidade.getDt_reabertura() != null
                    ? new java.sql.Timestamp(entidade.getDt_reabertura().getTime())
                    : null));
            stmt.setTimestamp(25,
                    (entidade.getStamp_atualizacao() != null
                            ? new java.sql.Timestamp(
                                    entidade.getStamp_atualizacao()
                                            .getTime())
                            : null));
            stmt.setString(26, entidade.getTipo_aprovacao());
            stmt.setString(27, entidade.getFl_field_01());
            stmt.setString(28, entidade.getFl_field_02());
            stmt.setString(29, entidade.getFl_field_03());
            stmt.setString(30, entidade.getFl_field_04());
            stmt.setString(31, entidade.getFl_field_05());
            stmt.setString(32, entidade.getFl_field_06());
            stmt.setString(33, entidade.getFl_field_07());
            stmt.setString(34, entidade.getFl_field_08());
            stmt.setString(35, entidade.getFl_field_09());
            stmt.setString(36, entidade.getFl_field_10());

            // All 36 parameters are registered as outputs, with the same JDBC types as in
            // executePrI.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.CHAR);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(20, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(21, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(36, java.sql.Types.VARCHAR);

            // The procedure runs with the full column set of the row being removed.
            stmt.execute();

            // The message is read first; the copy that follows replaces every field of entidade.
            erro = stmt.getString(1);
            // This read-back mirrors the one in executePrI, including its NULL handling for the
            // numeric fields.
            entidade.setAluno(stmt.getString(2));
            entidade.setDisciplina(stmt.getString(3));
            entidade.setTurma(stmt.getString(4));
            entidade.setAno(stmt.getShort(5));
            entidade.setSemestre(stmt.getByte(6));
            entidade.setSit_matricula(stmt.getString(7));
            entidade.setConceito_fim(stmt.getString(8));
            entidade.setConceito_fim_num(stmt.getBigDecimal(9));
            entidade.setTot_aulas(stmt.getObject(10) == null ? null : stmt.getInt(10));
            entidade.setObs(stmt.getString(11));
            entidade.setPerc_presfim(stmt.getBigDecimal(12));
            entidade.setLanc_deb(stmt.getObject(13) == null ? null : stmt.getLong(13));
            entidade.setDt_ultalt(stmt.getTimestamp(14));
            entidade.setSubturma1(stmt.getString(15));
            entidade.setSubturma2(stmt.getString(16));
            entidade.setCobranca_sep(stmt.getString(17));
            entidade.setSit_detalhe(stmt.getString(18));
            entidade.setSerie_calculo(stmt.getObject(19) == null ? null : stmt.getShort(19));
            entidade.setDt_insercao(stmt.getTimestamp(20));
            entidade.setDt_matricula(stmt.getTimestamp(21));
            entidade.setNum_chamada(stmt.getObject(22) == null ? null : stmt.getLong(22));
            entidade.setGrupo_eletiva(stmt.getString(23));
            entidade.setDt_reabertura(stmt.getTimestamp(24));
            entidade.setStamp_atualizacao(stmt.getTimestamp(25));
            entidade.setTipo_aprovacao(stmt.getString(26));
            entidade.setFl_field_01(stmt.getString(27));
            entidade.setFl_field_02(stmt.getString(28));
            entidade.setFl_field_03(stmt.getString(29));
            entidade.setFl_field_04(stmt.getString(30));
            entidade.setFl_field_05(stmt.getString(31));
            entidade.setFl_field_06(stmt.getString(32));
            entidade.setFl_field_07(stmt.getString(33));
            entidade.setFl_field_08(stmt.getString(34));
            entidade.setFl_field_09(stmt.getString(35));
            entidade.setFl_field_10(stmt.getString(36));

            return erro;
        }
        catch (SQLException e)
        {
            // As elsewhere, every SQLException is rethrown as TechneApplicationException with its
            // message.
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APoD_LY_MATRICULA with the deleted row's columns and returns only the message from
     * parameter 1, so entidade is not modified. Returns null when the procedure does not exist.
     */
    @Override
    protected String executePoD(Ly_matricula entidade)
    {
        if (!existeEP("a_APoD_LY_MATRICULA"))
        {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APoD_LY_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {

            // These are the same 36 bindings as in the other single-entity procedures.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getDisciplina());
            stmt.setString(4, entidade.getTurma());
            stmt.setBigDecimal(5, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null));
            stmt.setBigDecimal(6, (entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null));
            stmt.setString(7, entidade.getSit_matricula());
            stmt.setString(8, entidade.getConceito_fim());
            stmt.setBigDecimal(9, (entidade.getConceito_fim_num()));
            stmt.setBigDecimal(10, (entidade.getTot_aulas() != null ? new BigDecimal(entidade.getTot_aulas())
                    : null));
            stmt.setString(11, entidade.getObs());
            stmt.setBigDecimal(12, (entidade.getPerc_presfim()));
            stmt.setBigDecimal(13,
                    (entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb()) : null));
            stmt.setTimestamp(14, (entidade.getDt_ultalt() != null
                    ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime())
                    : null));
            stmt.setString(15, entidade.getSubturma1());
            stmt.setString(16, entidade.getSubturma2());
            stmt.setString(17, entidade.getCobranca_sep());
            stmt.setString(18, entidade.getSit_detalhe());
            stmt.setBigDecimal(19, (entidade.getSerie_calculo() != null
                    ? new BigDecimal(entidade.getSerie_calculo())
                    : null));
            stmt.setTimestamp(20, (entidade.getDt_insercao() != null
                    ? new java.sql.Timestamp(entidade.getDt_insercao().getTime())
                    : null));
            stmt.setTimestamp(21, (entidade.getDt_matricula() != null
                    ? new java.sql.Timestamp(entidade.getDt_matricula().getTime())
                    : null));
            stmt.setBigDecimal(22,
                    (entidade.getNum_chamada() != null ? new BigDecimal(entidade.getNum_chamada()) : null));
            stmt.setString(23, entidade.getGrupo_eletiva());
            stmt.setTimestamp(24, (entidade.getDt_reabertura() != null
                    ? new java.sql.Timestamp(entidade.getDt_reabertura().getTime())
                    : null));
            stmt.setTimestamp(25,
                    (entidade.getStamp_atualizacao() != null
                            ? new java.sql.Timestamp(
                                    entidade.getStamp_atualizacao()
                                            .getTime())
                            : null));
            stmt.setString(26, entidade.getTipo_aprovacao());
            stmt.setString(27, entidade.getFl_field_01());
            stmt.setString(28, entidade.getFl_field_02());
            stmt.setString(29, entidade.getFl_field_03());
            stmt.setString(30, entidade.getFl_field_04());
            stmt.setString(31, entidade.getFl_field_05());
            stmt.setString(32, entidade.getFl_field_06());
            stmt.setString(33, entidade.getFl_field_07());
            stmt.setString(34, entidade.getFl_field_08());
            stmt.setString(35, entidade.getFl_field_09());
            stmt.setString(36, entidade.getFl_field_10());

            // Only parameter 1 is an output here, as in executePoI.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            // The message is returned as is, so a NULL message from the procedure comes back as
            // null.
            erro = stmt.getString(1);

            return erro;
        }
        catch (SQLException e)
        {
            // Any SQLException is rethrown as TechneApplicationException with its message.
            if (e.getErrorCode() > 50000)
            {
                throw new TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

}
