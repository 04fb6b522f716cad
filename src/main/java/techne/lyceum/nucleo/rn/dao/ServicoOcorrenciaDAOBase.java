/*
 * Maps the LY_OCORRENCIA table for ServicoDAO. It describes the table's 37 columns, checks
 * Ly_ocorrencia entities for the INSERCAO, ALTERACAO and REMOCAO operations, and passes entities
 * to optional database procedures. Validation runs in layers: required fields, field lengths,
 * primary-key existence and references to LY_ALUNO and LY_TIPO_OCORRENCIA. Each failure throws
 * LyceumException with a text resolved by getErrorMessage. The six execute methods share one
 * parameter layout: position 1 returns an error string, positions 2 to 38 hold the columns in
 * getDefinicaoColunas order, and the update procedures add the second entity at 39 to 75.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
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
import techne.lyceum.nucleo.tabela.Ly_ocorrencia;

public abstract class ServicoOcorrenciaDAOBase extends ServicoDAO<Ly_ocorrencia> {
    /**
     * Returns the bare table name. The procedure names used by the execute methods, such as
     * a_APrI_LY_OCORRENCIA, carry the same name as a suffix. Renaming the table therefore means
     * changing those call strings as well.
     */
    public String getTabela() {
        return "LY_OCORRENCIA";
    }

    /**
     * Builds the column catalogue as a fresh list of DataMap entries on every call, so callers may
     * modify the result without affecting later calls. Each entry has nomeColuna (the column
     * name), tipoColuna (a domain or SQL type name) and tamanhoColuna (a size as an Integer). The
     * order matters: entry i of the list (counting from 1) matches parameter position i + 1 in
     * every procedure call below. For example, ALUNO is at position 2 and LOTE at 38.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // The sizes given here are repeated by hand as the limits in validarTamanhoCampos, for
        // example 20 for ALUNO. The two places are not linked in code, so changing a size in one
        // leaves the other at the old value.
        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(aluno);

        // DATA has size 23, like DT_INICIO_ACAO, DT_FIM_ACAO, DT_CIENTE and STAMP_ATUALIZACAO.
        // validarTamanhoCampos checks none of these date columns. All five are sent to and read
        // from the procedures as timestamps.
        DataMap data = new DataMap();
        data.put("nomeColuna", "DATA");
        data.put("tipoColuna", "T_DATA");
        data.put("tamanhoColuna", Integer.valueOf(23));
        listaColunas.add(data);

        // ORDEM's size of 3 matches validarTamanhoCampos, which measures the number by the length
        // of its decimal text rather than by its numeric value.
        DataMap ordem = new DataMap();
        ordem.put("nomeColuna", "ORDEM");
        ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
        ordem.put("tamanhoColuna", Integer.valueOf(3));
        listaColunas.add(ordem);

        DataMap tipo = new DataMap();
        tipo.put("nomeColuna", "TIPO");
        tipo.put("tipoColuna", "varchar");
        tipo.put("tamanhoColuna", Integer.valueOf(40));
        listaColunas.add(tipo);

        // DESCRICAO is the only column declared as "text". The procedures register the matching
        // out position (6, or 43 for the new entity in an update) as LONGVARCHAR rather than
        // VARCHAR.
        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "text");
        descricao.put("tamanhoColuna", Integer.valueOf(Integer.MAX_VALUE));
        listaColunas.add(descricao);

        DataMap usuario = new DataMap();
        usuario.put("nomeColuna", "USUARIO");
        usuario.put("tipoColuna", "varchar");
        usuario.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(usuario);

        // ANO and PERIODO are small numbers that are bound as BigDecimal. They are read back with
        // getShort and getByte respectively, guarded by a getObject null test.
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", Integer.valueOf(4));
        listaColunas.add(ano);

        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "T_SEMESTRE2");
        periodo.put("tamanhoColuna", Integer.valueOf(2));
        listaColunas.add(periodo);

        DataMap disciplina = new DataMap();
        disciplina.put("nomeColuna", "DISCIPLINA");
        disciplina.put("tipoColuna", "T_CODIGO");
        disciplina.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(disciplina);

        DataMap turma = new DataMap();
        turma.put("nomeColuna", "TURMA");
        turma.put("tipoColuna", "T_CODIGO");
        turma.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(turma);

        DataMap atividade = new DataMap();
        atividade.put("nomeColuna", "ATIVIDADE");
        atividade.put("tipoColuna", "T_ALFALARGE");
        atividade.put("tamanhoColuna", Integer.valueOf(100));
        listaColunas.add(atividade);

        DataMap motivo = new DataMap();
        motivo.put("nomeColuna", "MOTIVO");
        motivo.put("tipoColuna", "T_ALFALARGE");
        motivo.put("tamanhoColuna", Integer.valueOf(100));
        listaColunas.add(motivo);

        DataMap acao = new DataMap();
        acao.put("nomeColuna", "ACAO");
        acao.put("tipoColuna", "T_ALFALARGE");
        acao.put("tamanhoColuna", Integer.valueOf(100));
        listaColunas.add(acao);

        DataMap dt_inicio_acao = new DataMap();
        dt_inicio_acao.put("nomeColuna", "DT_INICIO_ACAO");
        dt_inicio_acao.put("tipoColuna", "T_DATA");
        dt_inicio_acao.put("tamanhoColuna", Integer.valueOf(23));
        listaColunas.add(dt_inicio_acao);

        DataMap dt_fim_acao = new DataMap();
        dt_fim_acao.put("nomeColuna", "DT_FIM_ACAO");
        dt_fim_acao.put("tipoColuna", "T_DATA");
        dt_fim_acao.put("tamanhoColuna", Integer.valueOf(23));
        listaColunas.add(dt_fim_acao);

        // NOTIFICA_RESP, NOTIFICA_RESP_FINAN, EXIGE_CIENCIA and APROVADA are the T_SIMNAO columns
        // with size 1. Their out positions (17, 18, 24 and 37) are the only ones registered as
        // Types.CHAR.
        DataMap notifica_resp = new DataMap();
        notifica_resp.put("nomeColuna", "NOTIFICA_RESP");
        notifica_resp.put("tipoColuna", "T_SIMNAO");
        notifica_resp.put("tamanhoColuna", Integer.valueOf(1));
        listaColunas.add(notifica_resp);

        DataMap notifica_resp_finan = new DataMap();
        notifica_resp_finan.put("nomeColuna", "NOTIFICA_RESP_FINAN");
        notifica_resp_finan.put("tipoColuna", "T_SIMNAO");
        notifica_resp_finan.put("tamanhoColuna", Integer.valueOf(1));
        listaColunas.add(notifica_resp_finan);

        DataMap status = new DataMap();
        status.put("nomeColuna", "STATUS");
        status.put("tipoColuna", "T_ALFASMALL");
        status.put("tamanhoColuna", Integer.valueOf(15));
        listaColunas.add(status);

        DataMap stamp_atualizacao = new DataMap();
        stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
        stamp_atualizacao.put("tipoColuna", "datetime");
        stamp_atualizacao.put("tamanhoColuna", Integer.valueOf(23));
        listaColunas.add(stamp_atualizacao);

        // NUM_FUNC, SOLICITACAO, PESSOA_CIENCIA and LOTE are bound through longValue() into
        // BigDecimal and read back with getLong. NUM_FUNC allows 15 characters of decimal text,
        // while the other three allow 10.
        DataMap num_func = new DataMap();
        num_func.put("nomeColuna", "NUM_FUNC");
        num_func.put("tipoColuna", "T_NUMFUNC");
        num_func.put("tamanhoColuna", Integer.valueOf(15));
        listaColunas.add(num_func);

        DataMap solicitacao = new DataMap();
        solicitacao.put("nomeColuna", "SOLICITACAO");
        solicitacao.put("tipoColuna", "T_NUMERO");
        solicitacao.put("tamanhoColuna", Integer.valueOf(10));
        listaColunas.add(solicitacao);

        DataMap situacao_ss = new DataMap();
        situacao_ss.put("nomeColuna", "SITUACAO_SS");
        situacao_ss.put("tipoColuna", "T_ALFASMALL");
        situacao_ss.put("tamanhoColuna", Integer.valueOf(15));
        listaColunas.add(situacao_ss);

        DataMap exige_ciencia = new DataMap();
        exige_ciencia.put("nomeColuna", "EXIGE_CIENCIA");
        exige_ciencia.put("tipoColuna", "T_SIMNAO");
        exige_ciencia.put("tamanhoColuna", Integer.valueOf(1));
        listaColunas.add(exige_ciencia);

        DataMap dt_ciente = new DataMap();
        dt_ciente.put("nomeColuna", "DT_CIENTE");
        dt_ciente.put("tipoColuna", "T_DATA");
        dt_ciente.put("tamanhoColuna", Integer.valueOf(23));
        listaColunas.add(dt_ciente);

        DataMap pessoa_ciencia = new DataMap();
        pessoa_ciencia.put("nomeColuna", "PESSOA_CIENCIA");
        pessoa_ciencia.put("tipoColuna", "T_NUMERO");
        pessoa_ciencia.put("tamanhoColuna", Integer.valueOf(10));
        listaColunas.add(pessoa_ciencia);

        // The ten FL_FIELD columns share the T_ALFAEXTRALARGE type and a 2000-character limit.
        // They occupy consecutive procedure positions 27 to 36.
        DataMap fl_field_01 = new DataMap();
        fl_field_01.put("nomeColuna", "FL_FIELD_01");
        fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_01.put("tamanhoColuna", Integer.valueOf(2000));
        listaColunas.add(fl_field_01);

        DataMap fl_field_02 = new DataMap();
        fl_field_02.put("nomeColuna", "FL_FIELD_02");
        fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_02.put("tamanhoColuna", Integer.valueOf(2000));
        listaColunas.add(fl_field_02);

        DataMap fl_field_03 = new DataMap();
        fl_field_03.put("nomeColuna", "FL_FIELD_03");
        fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_03.put("tamanhoColuna", Integer.valueOf(2000));
        listaColunas.add(fl_field_03);

        DataMap fl_field_04 = new DataMap();
        fl_field_04.put("nomeColuna", "FL_FIELD_04");
        fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_04.put("tamanhoColuna", Integer.valueOf(2000));
        listaColunas.add(fl_field_04);

        DataMap fl_field_05 = new DataMap();
        fl_field_05.put("nomeColuna", "FL_FIELD_05");
        fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_05.put("tamanhoColuna", Integer.valueOf(2000));
        listaColunas.add(fl_field_05);

        DataMap fl_field_06 = new DataMap();
        fl_field_06.put("nomeColuna", "FL_FIELD_06");
        fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_06.put("tamanhoColuna", Integer.valueOf(2000));
        listaColunas.add(fl_field_06);

        DataMap fl_field_07 = new DataMap();
        fl_field_07.put("nomeColuna", "FL_FIELD_07");
        fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_07.put("tamanhoColuna", Integer.valueOf(2000));
        listaColunas.add(fl_field_07);

        DataMap fl_field_08 = new DataMap();
        fl_field_08.put("nomeColuna", "FL_FIELD_08");
        fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_08.put("tamanhoColuna", Integer.valueOf(2000));
        listaColunas.add(fl_field_08);

        DataMap fl_field_09 = new DataMap();
        fl_field_09.put("nomeColuna", "FL_FIELD_09");
        fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_09.put("tamanhoColuna", Integer.valueOf(2000));
        listaColunas.add(fl_field_09);

        DataMap fl_field_10 = new DataMap();
        fl_field_10.put("nomeColuna", "FL_FIELD_10");
        fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_10.put("tamanhoColuna", Integer.valueOf(2000));
        listaColunas.add(fl_field_10);

        DataMap aprovada = new DataMap();
        aprovada.put("nomeColuna", "APROVADA");
        aprovada.put("tipoColuna", "T_SIMNAO");
        aprovada.put("tamanhoColuna", Integer.valueOf(1));
        listaColunas.add(aprovada);

        // LOTE is the last entry and maps to position 38, the final placeholder in the
        // single-entity procedure calls. In the update calls it maps to positions 38 and 75.
        DataMap lote = new DataMap();
        lote.put("nomeColuna", "LOTE");
        lote.put("tipoColuna", "T_NUMERO");
        lote.put("tamanhoColuna", Integer.valueOf(10));
        listaColunas.add(lote);

        return listaColunas;
    }

    /**
     * Resolves a message key to display text. For each of the known keys it asks MensagemLyceum
     * first and uses the bundled Portuguese text only as a fallback. A null key throws
     * NullPointerException on the first equals call, because the comparison is made on chave
     * itself.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_ocorrencia.cadastro.campo.aluno.nao.informado")) {
            // MensagemLyceum.get is treated as returning the key unchanged when it has no entry.
            // So any result that differs from chave counts as a configured text and is returned,
            // which calls the lookup a second time. If the key comes back unchanged, the literal
            // below is used instead. Every branch of this chain repeats that same two-step
            // pattern.
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Campo aluno não informado.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.aluno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo aluno não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.campo.data.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Campo data não informado.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.campo.ordem.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Campo ordem não informado.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.ordem.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo ordem não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.campo.tipo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Campo tipo não informado.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.tipo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo tipo não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo descricao não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.usuario.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo usuario não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo ano não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo periodo não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.disciplina.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo disciplina não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.turma.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo turma não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.atividade.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo atividade não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.motivo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo motivo não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.acao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo acao não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.notifica_resp.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo notifica_resp não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.notifica_resp_finan.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo notifica_resp_finan não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.status.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo status não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.num_func.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo num_func não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.solicitacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo solicitacao não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.situacao_ss.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo situacao_ss não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.exige_ciencia.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo exige_ciencia não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.pessoa_ciencia.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo pessoa_ciencia não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_01 não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_02 não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_03 não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_04 não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_05 não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_06 não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_07 não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_08 não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_09 não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo fl_field_10 não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.aprovada.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo aprovada não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.tamanho.campo.lote.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Tamanho do campo lote não permitido.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.ocorrencia.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Ocorrencia não cadastrado.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.ocorrencia.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Ocorrencia já cadastrado.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.ocorrencia")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Inserção não permitida: não existe Aluno associado a Ocorrencia.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.ocorrencia")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Alteração não permitida: não existe Aluno associado a Ocorrencia.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.insercao.nao.permitida.nao.existe.tipoocorrencia.associado.a.ocorrencia")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Inserção não permitida: não existe TipoOcorrencia associado a Ocorrencia.";
        } else if (chave.equals("lyceum.ly_ocorrencia.cadastro.alteracao.nao.permitida.nao.existe.tipoocorrencia.associado.a.ocorrencia")) {
            if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            return "Alteração não permitida: não existe TipoOcorrencia associado a Ocorrencia.";
        }

        // A key that matches none of the branches comes back unchanged, without consulting
        // MensagemLyceum. Such a key then appears verbatim as the LyceumException text.
        return chave;
    }

    /**
     * Enforces the four required columns in a fixed order: aluno, data, ordem, tipo. It stops at
     * the first value for which Validacoes.ehNullOuVazio returns true, so an entity missing both
     * aluno and tipo reports only the aluno message. The validaIdentity argument does not affect
     * any of the checks written here.
     */
    protected void validarNull(Ly_ocorrencia entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.campo.aluno.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getData())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.campo.data.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.campo.ordem.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getTipo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.campo.tipo.nao.informado"));
        }
    }

    /**
     * Checks each column against the limits listed in getDefinicaoColunas, from top to bottom, and
     * throws on the first one that is too long. A null value skips its check. String columns are
     * measured with String.length(), which counts UTF-16 units. Numeric columns are measured by
     * the length of toString(), so digits and any minus sign both count.
     */
    protected void validarTamanhoCampos(Ly_ocorrencia entidade) {
        if ((entidade.getAluno() != null) && (entidade.getAluno().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.aluno.nao.permitido"));
        }
        // Worked case: ordem 999 gives "999", length 3, and passes. Ordem 1000 gives "1000",
        // length 4, and throws. Ordem -99 gives "-99", length 3, and passes, because the sign uses
        // one of the three characters.
        if ((entidade.getOrdem() != null) && (entidade.getOrdem().toString().length() > 3)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.ordem.nao.permitido"));
        }
        if ((entidade.getTipo() != null) && (entidade.getTipo().length() > 40)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.tipo.nao.permitido"));
        }
        if ((entidade.getDescricao() != null) && (entidade.getDescricao().length() > Integer.MAX_VALUE)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
        if ((entidade.getUsuario() != null) && (entidade.getUsuario().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.usuario.nao.permitido"));
        }
        // Ano allows four characters of text. So 9999 passes, while 12345 (length 5) and -1000
        // (length 5, including the sign) both throw the ano message.
        if ((entidade.getAno() != null) && (entidade.getAno().toString().length() > 4)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.ano.nao.permitido"));
        }
        // Periodo allows two characters: 12 passes, 100 throws, and -5 gives "-5" of length 2 and
        // passes.
        if ((entidade.getPeriodo() != null) && (entidade.getPeriodo().toString().length() > 2)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.periodo.nao.permitido"));
        }
        if ((entidade.getDisciplina() != null) && (entidade.getDisciplina().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.disciplina.nao.permitido"));
        }
        if ((entidade.getTurma() != null) && (entidade.getTurma().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.turma.nao.permitido"));
        }
        if ((entidade.getAtividade() != null) && (entidade.getAtividade().length() > 100)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.atividade.nao.permitido"));
        }
        if ((entidade.getMotivo() != null) && (entidade.getMotivo().length() > 100)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.motivo.nao.permitido"));
        }
        if ((entidade.getAcao() != null) && (entidade.getAcao().length() > 100)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.acao.nao.permitido"));
        }
        // The single-character flags reject any value longer than one character. An empty string
        // passes, since this method checks length only and not content.
        if ((entidade.getNotifica_resp() != null) && (entidade.getNotifica_resp().length() > 1)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.notifica_resp.nao.permitido"));
        }
        if ((entidade.getNotifica_resp_finan() != null) && (entidade.getNotifica_resp_finan().length() > 1)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.notifica_resp_finan.nao.permitido"));
        }
        if ((entidade.getStatus() != null) && (entidade.getStatus().length() > 15)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.status.nao.permitido"));
        }
        // num_func allows up to 15 characters of decimal text. For example, 123456789012345 passes
        // and 1234567890123456 throws. solicitacao, pessoa_ciencia and lote apply the same rule
        // with a limit of 10.
        if ((entidade.getNum_func() != null) && (entidade.getNum_func().toString().length() > 15)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.num_func.nao.permitido"));
        }
        if ((entidade.getSolicitacao() != null) && (entidade.getSolicitacao().toString().length() > 10)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.solicitacao.nao.permitido"));
        }
        if ((entidade.getSituacao_ss() != null) && (entidade.getSituacao_ss().length() > 15)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.situacao_ss.nao.permitido"));
        }
        if ((entidade.getExige_ciencia() != null) && (entidade.getExige_ciencia().length() > 1)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.exige_ciencia.nao.permitido"));
        }
        if ((entidade.getPessoa_ciencia() != null) && (entidade.getPessoa_ciencia().toString().length() > 10)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.pessoa_ciencia.nao.permitido"));
        }
        if ((entidade.getFl_field_01() != null) && (entidade.getFl_field_01().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        }
        if ((entidade.getFl_field_02() != null) && (entidade.getFl_field_02().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        }
        if ((entidade.getFl_field_03() != null) && (entidade.getFl_field_03().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        }
        if ((entidade.getFl_field_04() != null) && (entidade.getFl_field_04().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        }
        if ((entidade.getFl_field_05() != null) && (entidade.getFl_field_05().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        }
        if ((entidade.getFl_field_06() != null) && (entidade.getFl_field_06().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        }
        if ((entidade.getFl_field_07() != null) && (entidade.getFl_field_07().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        }
        if ((entidade.getFl_field_08() != null) && (entidade.getFl_field_08().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        }
        if ((entidade.getFl_field_09() != null) && (entidade.getFl_field_09().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        }
        if ((entidade.getFl_field_10() != null) && (entidade.getFl_field_10().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
        }
        if ((entidade.getAprovada() != null) && (entidade.getAprovada().length() > 1)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.aprovada.nao.permitido"));
        }
        if ((entidade.getLote() != null) && (entidade.getLote().toString().length() > 10)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.tamanho.campo.lote.nao.permitido"));
        }
    }

    /**
     * Chooses which entity to check from the operation. An insertion checks only the new entity, a
     * removal only the old one, and an update checks both. Any other OperacaoDAO value passes
     * without checks. Within each entity, validarNull runs before validarTamanhoCampos, so a
     * missing required field is reported before any length problem.
     */
    @Override
    protected void validarCampos(Ly_ocorrencia entidadeVelha, Ly_ocorrencia entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // A removal has no new state, so the old entity must satisfy the same required-field
            // and length rules. An old row with an empty aluno would therefore block its own
            // removal here.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // The new entity is checked before the old one, so when both are invalid the message
            // describes the new entity.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Checks primary-key existence through getRepositorio().existePK using the entity's getPK().
     * Removal and update require the row to exist, and insertion requires it to be absent. All
     * failures throw LyceumException with one of the two cadastro keys. Operations other than
     * these three are not checked.
     */
    @Override
    protected void validarPrimaryKey(Ly_ocorrencia entidadeVelha, Ly_ocorrencia entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() != null) {
                if (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_ocorrencia.class)) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.ocorrencia.nao.cadastrado"));
                }
            } else {
                // On removal a null PK counts the same as a missing row and throws the
                // "nao.cadastrado" message without querying the repository.
                throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.ocorrencia.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On update the existence test runs only when the new entity's PK is non-null. A null
            // PK passes this method, and the old entity's PK is not examined.
            if (entidadeNova.getPK() != null) {
                if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_ocorrencia.class)) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.ocorrencia.nao.cadastrado"));
                }
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // On insertion a null PK skips the lookup. A non-null PK that already exists throws
            // "ja.cadastrado".
            if (entidadeNova.getPK() != null) {
                if (getRepositorio().existePK(entidadeNova.getPK(), Ly_ocorrencia.class)) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_ocorrencia.cadastro.ocorrencia.ja.cadastrado"));
                }
            }
        }
    }

    /**
     * Checks that the new entity's aluno exists in LY_ALUNO, for insertion and update only.
     * Removal returns without a query. A null aluno also returns without a query, leaving missing
     * values to validarNull.
     */
    protected void validarForeignKeyFkLyOcorrAlunoOcoLyAluno(Ly_ocorrencia entidadeVelha, Ly_ocorrencia entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            if (entidadeNova.getAluno() == null) return;
            if (operacao == OperacaoDAO.ALTERACAO) {
                // On update, an aluno equal to the old one was already accepted when the row was
                // stored, so the query is skipped. For example, changing only DESCRICAO costs no
                // lookup here.
                if (entidadeNova.getAluno().equals(entidadeVelha.getAluno())) return;
            }
            // The value is passed as the named parameter :aluno through the params map rather than
            // concatenated into the SQL, so the text of aluno cannot change the query. DISTINCT 1
            // asks only whether a match exists.
            String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE " + " LY_ALUNO.ALUNO = :aluno ";
            Map<String, Object> params = new HashMap<>();
            params.put("aluno", entidadeNova.getAluno());
            // The message key is built from the operation. If operacao.toString() gives INSERCAO,
            // the key becomes
            // lyceum.ly_ocorrencia.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.ocorrencia,
            // which matches a branch in getErrorMessage. Any other text produces a key that
            // getErrorMessage returns as it is.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ocorrencia.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aluno.associado.a.ocorrencia").toString()));
        }
    }

    /**
     * Applies the same rules as the aluno check to tipo against
     * LY_TIPO_OCORRENCIA.TIPO_OCORRENCIA. The check skips removal and null values, and on update
     * it skips a tipo that did not change.
     */
    protected void validarForeignKeyFkLyOcorrLyTipoOcorrencia(Ly_ocorrencia entidadeVelha, Ly_ocorrencia entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            if (entidadeNova.getTipo() == null) return;
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getTipo().equals(entidadeVelha.getTipo())) return;
            }
            String query = " SELECT DISTINCT 1 FROM LY_TIPO_OCORRENCIA WHERE " + " LY_TIPO_OCORRENCIA.TIPO_OCORRENCIA = :tipo ";
            Map<String, Object> params = new HashMap<>();
            params.put("tipo", entidadeNova.getTipo());
            // The key is built the same way as the aluno key but ends in tipoocorrencia. For
            // INSERCAO and ALTERACAO it resolves to the two last branches of getErrorMessage.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ocorrencia.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tipoocorrencia.associado.a.ocorrencia").toString()));
        }
    }

    /**
     * Runs the aluno reference check before the tipo check. When both references are missing, only
     * the aluno message is thrown.
     */
    @Override
    protected void validarForeignKey(Ly_ocorrencia entidadeVelha, Ly_ocorrencia entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyOcorrAlunoOcoLyAluno(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyOcorrLyTipoOcorrencia(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls the a_APrI procedure for an insert. It binds all 37 columns of entidade and then
     * copies every INOUT value back into entidade, so the procedure can change what is stored. If
     * existeEP reports the procedure as absent, it returns null without touching the connection.
     */
    @Override
    protected String executePrI(Ly_ocorrencia entidade) {
        // ** Entry Point EPI: a_APrI_LY_OCORRENCIA ** //

        if (!existeEP("a_APrI_LY_OCORRENCIA")) return null;
        // The connection comes from the repository and is not closed here. Only the
        // CallableStatement is closed by the try-with-resources block.
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        // The call text joins to 38 placeholders: one for the error string, then three groups of
        // ten and one group of seven for the 37 columns. Any new column needs a placeholder here,
        // a set call, a registration and a read-back, all at matching positions.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OCORRENCIA(?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?)}")) {

            // Position 1 goes in as SQL NULL and is registered below as a VARCHAR out parameter.
            // The procedure's error text is read from it after execute.
            stmt.setString(1, null);

            stmt.setString(2, entidade.getAluno());

            // Dates are bound as java.sql.Timestamp built from the millisecond value, and a null
            // date is bound as SQL NULL. The other date positions follow the same pattern.
            stmt.setTimestamp(3, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);

            // Small numbers are wrapped in BigDecimal, and null becomes SQL NULL. Their out
            // registration is Types.NUMERIC, so the value travels as a decimal in both directions.
            stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);

            stmt.setString(5, entidade.getTipo());

            stmt.setString(6, entidade.getDescricao());

            stmt.setString(7, entidade.getUsuario());

            stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);

            stmt.setBigDecimal(9, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);

            stmt.setString(10, entidade.getDisciplina());

            stmt.setString(11, entidade.getTurma());

            stmt.setString(12, entidade.getAtividade());

            stmt.setString(13, entidade.getMotivo());

            stmt.setString(14, entidade.getAcao());

            stmt.setTimestamp(15, entidade.getDt_inicio_acao() != null ? new java.sql.Timestamp(entidade.getDt_inicio_acao().getTime()) : null);

            stmt.setTimestamp(16, entidade.getDt_fim_acao() != null ? new java.sql.Timestamp(entidade.getDt_fim_acao().getTime()) : null);

            stmt.setString(17, entidade.getNotifica_resp());

            stmt.setString(18, entidade.getNotifica_resp_finan());

            stmt.setString(19, entidade.getStatus());

            stmt.setTimestamp(20, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

            stmt.setBigDecimal(21, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);

            stmt.setBigDecimal(22, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao().longValue()) : null);

            stmt.setString(23, entidade.getSituacao_ss());

            stmt.setString(24, entidade.getExige_ciencia());

            stmt.setTimestamp(25, entidade.getDt_ciente() != null ? new java.sql.Timestamp(entidade.getDt_ciente().getTime()) : null);

            stmt.setBigDecimal(26, entidade.getPessoa_ciencia() != null ? new BigDecimal(entidade.getPessoa_ciencia().longValue()) : null);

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

            stmt.setString(37, entidade.getAprovada());

            stmt.setBigDecimal(38, entidade.getLote() != null ? new BigDecimal(entidade.getLote().longValue()) : null);

            // Registering positions 2 to 38 after setting them makes each one INOUT. Without a
            // registration, getString and the other reads below could not read the value the
            // procedure wrote back. The registered types follow the column types: LONGVARCHAR for
            // DESCRICAO, CHAR for the flags, TIMESTAMP for dates and NUMERIC for numbers.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.TIMESTAMP);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.LONGVARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.NUMERIC);
            stmt.registerOutParameter(9, Types.NUMERIC);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.TIMESTAMP);
            stmt.registerOutParameter(16, Types.TIMESTAMP);
            stmt.registerOutParameter(17, Types.CHAR);
            stmt.registerOutParameter(18, Types.CHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.TIMESTAMP);
            stmt.registerOutParameter(21, Types.NUMERIC);
            stmt.registerOutParameter(22, Types.NUMERIC);
            stmt.registerOutParameter(23, Types.VARCHAR);
            stmt.registerOutParameter(24, Types.CHAR);
            stmt.registerOutParameter(25, Types.TIMESTAMP);
            stmt.registerOutParameter(26, Types.NUMERIC);
            stmt.registerOutParameter(27, Types.VARCHAR);
            stmt.registerOutParameter(28, Types.VARCHAR);
            stmt.registerOutParameter(29, Types.VARCHAR);
            stmt.registerOutParameter(30, Types.VARCHAR);
            stmt.registerOutParameter(31, Types.VARCHAR);
            stmt.registerOutParameter(32, Types.VARCHAR);
            stmt.registerOutParameter(33, Types.VARCHAR);
            stmt.registerOutParameter(34, Types.VARCHAR);
            stmt.registerOutParameter(35, Types.VARCHAR);
            stmt.registerOutParameter(36, Types.VARCHAR);
            stmt.registerOutParameter(37, Types.CHAR);
            stmt.registerOutParameter(38, Types.NUMERIC);
            stmt.execute();

            // The error string is captured before the entity is overwritten. Even a non-empty
            // error leaves entidade holding the procedure's output values.
            erro = stmt.getString(1);
            entidade.setAluno(stmt.getString(2));
            entidade.setData(stmt.getTimestamp(3));
            // getShort returns 0 when the out value is SQL NULL, so a null ordem sent in comes back
            // into the entity as 0, not null. ano, periodo, num_func, solicitacao, pessoa_ciencia
            // and lote below are checked with getObject first and keep null.
            entidade.setOrdem(stmt.getShort(4));
            entidade.setTipo(stmt.getString(5));
            entidade.setDescricao(stmt.getString(6));
            entidade.setUsuario(stmt.getString(7));
            entidade.setAno(stmt.getObject(8) == null ? null : stmt.getShort(8));
            entidade.setPeriodo(stmt.getObject(9) == null ? null : stmt.getByte(9));
            entidade.setDisciplina(stmt.getString(10));
            entidade.setTurma(stmt.getString(11));
            entidade.setAtividade(stmt.getString(12));
            entidade.setMotivo(stmt.getString(13));
            entidade.setAcao(stmt.getString(14));
            entidade.setDt_inicio_acao(stmt.getTimestamp(15));
            entidade.setDt_fim_acao(stmt.getTimestamp(16));
            entidade.setNotifica_resp(stmt.getString(17));
            entidade.setNotifica_resp_finan(stmt.getString(18));
            entidade.setStatus(stmt.getString(19));
            entidade.setStamp_atualizacao(stmt.getTimestamp(20));
            entidade.setNum_func(stmt.getObject(21) == null ? null : stmt.getLong(21));
            entidade.setSolicitacao(stmt.getObject(22) == null ? null : stmt.getLong(22));
            entidade.setSituacao_ss(stmt.getString(23));
            entidade.setExige_ciencia(stmt.getString(24));
            entidade.setDt_ciente(stmt.getTimestamp(25));
            entidade.setPessoa_ciencia(stmt.getObject(26) == null ? null : stmt.getLong(26));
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
            entidade.setAprovada(stmt.getString(37));
            entidade.setLote(stmt.getObject(38) == null ? null : stmt.getLong(38));

            // Returns whatever the procedure put in position 1. That can be null, because position
            // 1 was sent in as NULL and getString returns null for SQL NULL.
            return erro;
        } catch (SQLException e) {
            // Both branches of the error-code test throw TechneApplicationException with the
            // SQLException's message. So any SQL failure during binding, execution or reading
            // reaches the caller as that exception type.
            if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage()); else throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Calls the a_APoI procedure with the same 38-position layout as executePrI. It registers only
     * position 1 as output, so entidade is read but never modified here. The procedure's error
     * string, or null when existeEP reports it absent, is all that comes back.
     */
    @Override
    protected String executePoI(Ly_ocorrencia entidade) {
        // ** Entry Point EPoI: a_APoI_LY_OCORRENCIA ** //

        if (!existeEP("a_APoI_LY_OCORRENCIA")) return null;
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OCORRENCIA(?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);

            stmt.setString(2, entidade.getAluno());

            stmt.setTimestamp(3, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);

            stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);

            stmt.setString(5, entidade.getTipo());

            stmt.setString(6, entidade.getDescricao());

            stmt.setString(7, entidade.getUsuario());

            stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);

            stmt.setBigDecimal(9, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);

            stmt.setString(10, entidade.getDisciplina());

            stmt.setString(11, entidade.getTurma());

            stmt.setString(12, entidade.getAtividade());

            stmt.setString(13, entidade.getMotivo());

            stmt.setString(14, entidade.getAcao());

            stmt.setTimestamp(15, entidade.getDt_inicio_acao() != null ? new java.sql.Timestamp(entidade.getDt_inicio_acao().getTime()) : null);

            stmt.setTimestamp(16, entidade.getDt_fim_acao() != null ? new java.sql.Timestamp(entidade.getDt_fim_acao().getTime()) : null);

            stmt.setString(17, entidade.getNotifica_resp());

            stmt.setString(18, entidade.getNotifica_resp_finan());

            stmt.setString(19, entidade.getStatus());

            stmt.setTimestamp(20, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

            stmt.setBigDecimal(21, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);

            stmt.setBigDecimal(22, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao().longValue()) : null);

            stmt.setString(23, entidade.getSituacao_ss());

            stmt.setString(24, entidade.getExige_ciencia());

            stmt.setTimestamp(25, entidade.getDt_ciente() != null ? new java.sql.Timestamp(entidade.getDt_ciente().getTime()) : null);

            stmt.setBigDecimal(26, entidade.getPessoa_ciencia() != null ? new BigDecimal(entidade.getPessoa_ciencia().longValue()) : null);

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

            stmt.setString(37, entidade.getAprovada());

            stmt.setBigDecimal(38, entidade.getLote() != null ? new BigDecimal(entidade.getLote().longValue()) : null);

            // Positions 2 to 38 stay plain input parameters. Reading them back here would fail,
            // because only position 1 was registered.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage()); else throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Calls the a_APrU procedure for an update with 75 positions. Position 1 holds the error
     * string, 2 to 38 hold the old row and 39 to 75 hold the new row. Only the new half is
     * registered as INOUT, so the procedure can rewrite entidadeNova while entidadeVelha is left
     * unchanged. The parameters arrive as (nova, velha), but the old entity is bound first.
     */
    @Override
    protected String executePrU(Ly_ocorrencia entidadeNova, Ly_ocorrencia entidadeVelha) {
        // ** Entry Point EPU: a_APrU_LY_OCORRENCIA ** //

        if (!existeEP("a_APrU_LY_OCORRENCIA")) return null;
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        // The joined text has 1 + 70 + 4 = 75 placeholders, which matches 1 error string plus 37
        // old and 37 new columns.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OCORRENCIA(?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?)}")) {

            stmt.setString(1, null);

            // Old values fill positions 2 to 38 in the same column order as getDefinicaoColunas.
            // The new value of a column sits exactly 37 positions further on, so ALUNO is at 2 and
            // 39 and LOTE is at 38 and 75.
            stmt.setString(2, entidadeVelha.getAluno());

            stmt.setTimestamp(3, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);

            stmt.setBigDecimal(4, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);

            stmt.setString(5, entidadeVelha.getTipo());

            stmt.setString(6, entidadeVelha.getDescricao());

            stmt.setString(7, entidadeVelha.getUsuario());

            stmt.setBigDecimal(8, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);

            stmt.setBigDecimal(9, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);

            stmt.setString(10, entidadeVelha.getDisciplina());

            stmt.setString(11, entidadeVelha.getTurma());

            stmt.setString(12, entidadeVelha.getAtividade());

            stmt.setString(13, entidadeVelha.getMotivo());

            stmt.setString(14, entidadeVelha.getAcao());

            stmt.setTimestamp(15, entidadeVelha.getDt_inicio_acao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio_acao().getTime()) : null);

            stmt.setTimestamp(16, entidadeVelha.getDt_fim_acao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim_acao().getTime()) : null);

            stmt.setString(17, entidadeVelha.getNotifica_resp());

            stmt.setString(18, entidadeVelha.getNotifica_resp_finan());

            stmt.setString(19, entidadeVelha.getStatus());

            stmt.setTimestamp(20, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);

            stmt.setBigDecimal(21, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);

            stmt.setBigDecimal(22, entidadeVelha.getSolicitacao() != null ? new BigDecimal(entidadeVelha.getSolicitacao().longValue()) : null);

            stmt.setString(23, entidadeVelha.getSituacao_ss());

            stmt.setString(24, entidadeVelha.getExige_ciencia());

            stmt.setTimestamp(25, entidadeVelha.getDt_ciente() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ciente().getTime()) : null);

            stmt.setBigDecimal(26, entidadeVelha.getPessoa_ciencia() != null ? new BigDecimal(entidadeVelha.getPessoa_ciencia().longValue()) : null);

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

            stmt.setString(37, entidadeVelha.getAprovada());

            stmt.setBigDecimal(38, entidadeVelha.getLote() != null ? new BigDecimal(entidadeVelha.getLote().longValue()) : null);

            // From here the new entity fills positions 39 to 75. Column n of the list (counting
            // from 1) maps to position n + 38.
            stmt.setString(39, entidadeNova.getAluno());

            stmt.setTimestamp(40, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);

            stmt.setBigDecimal(41, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);

            stmt.setString(42, entidadeNova.getTipo());

            stmt.setString(43, entidadeNova.getDescricao());

            stmt.setString(44, entidadeNova.getUsuario());

            stmt.setBigDecimal(45, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);

            stmt.setBigDecimal(46, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);

            stmt.setString(47, entidadeNova.getDisciplina());

            stmt.setString(48, entidadeNova.getTurma());

            stmt.setString(49, entidadeNova.getAtividade());

            stmt.setString(50, entidadeNova.getMotivo());

            stmt.setString(51, entidadeNova.getAcao());

            stmt.setTimestamp(52, entidadeNova.getDt_inicio_acao() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio_acao().getTime()) : null);

            stmt.setTimestamp(53, entidadeNova.getDt_fim_acao() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim_acao().getTime()) : null);

            stmt.setString(54, entidadeNova.getNotifica_resp());

            stmt.setString(55, entidadeNova.getNotifica_resp_finan());

            stmt.setString(56, entidadeNova.getStatus());

            stmt.setTimestamp(57, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);

            stmt.setBigDecimal(58, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);

            stmt.setBigDecimal(59, entidadeNova.getSolicitacao() != null ? new BigDecimal(entidadeNova.getSolicitacao().longValue()) : null);

            stmt.setString(60, entidadeNova.getSituacao_ss());

            stmt.setString(61, entidadeNova.getExige_ciencia());

            stmt.setTimestamp(62, entidadeNova.getDt_ciente() != null ? new java.sql.Timestamp(entidadeNova.getDt_ciente().getTime()) : null);

            stmt.setBigDecimal(63, entidadeNova.getPessoa_ciencia() != null ? new BigDecimal(entidadeNova.getPessoa_ciencia().longValue()) : null);

            stmt.setString(64, entidadeNova.getFl_field_01());

            stmt.setString(65, entidadeNova.getFl_field_02());

            stmt.setString(66, entidadeNova.getFl_field_03());

            stmt.setString(67, entidadeNova.getFl_field_04());

            stmt.setString(68, entidadeNova.getFl_field_05());

            stmt.setString(69, entidadeNova.getFl_field_06());

            stmt.setString(70, entidadeNova.getFl_field_07());

            stmt.setString(71, entidadeNova.getFl_field_08());

            stmt.setString(72, entidadeNova.getFl_field_09());

            stmt.setString(73, entidadeNova.getFl_field_10());

            stmt.setString(74, entidadeNova.getAprovada());

            stmt.setBigDecimal(75, entidadeNova.getLote() != null ? new BigDecimal(entidadeNova.getLote().longValue()) : null);

            // Registration skips 2 to 38, so the old values are input only. Reading any of those
            // positions after execute would fail.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(39, Types.VARCHAR);
            stmt.registerOutParameter(40, Types.TIMESTAMP);
            stmt.registerOutParameter(41, Types.NUMERIC);
            stmt.registerOutParameter(42, Types.VARCHAR);
            stmt.registerOutParameter(43, Types.LONGVARCHAR);
            stmt.registerOutParameter(44, Types.VARCHAR);
            stmt.registerOutParameter(45, Types.NUMERIC);
            stmt.registerOutParameter(46, Types.NUMERIC);
            stmt.registerOutParameter(47, Types.VARCHAR);
            stmt.registerOutParameter(48, Types.VARCHAR);
            stmt.registerOutParameter(49, Types.VARCHAR);
            stmt.registerOutParameter(50, Types.VARCHAR);
            stmt.registerOutParameter(51, Types.VARCHAR);
            stmt.registerOutParameter(52, Types.TIMESTAMP);
            stmt.registerOutParameter(53, Types.TIMESTAMP);
            stmt.registerOutParameter(54, Types.CHAR);
            stmt.registerOutParameter(55, Types.CHAR);
            stmt.registerOutParameter(56, Types.VARCHAR);
            stmt.registerOutParameter(57, Types.TIMESTAMP);
            stmt.registerOutParameter(58, Types.NUMERIC);
            stmt.registerOutParameter(59, Types.NUMERIC);
            stmt.registerOutParameter(60, Types.VARCHAR);
            stmt.registerOutParameter(61, Types.CHAR);
            stmt.registerOutParameter(62, Types.TIMESTAMP);
            stmt.registerOutParameter(63, Types.NUMERIC);
            stmt.registerOutParameter(64, Types.VARCHAR);
            stmt.registerOutParameter(65, Types.VARCHAR);
            stmt.registerOutParameter(66, Types.VARCHAR);
            stmt.registerOutParameter(67, Types.VARCHAR);
            stmt.registerOutParameter(68, Types.VARCHAR);
            stmt.registerOutParameter(69, Types.VARCHAR);
            stmt.registerOutParameter(70, Types.VARCHAR);
            stmt.registerOutParameter(71, Types.VARCHAR);
            stmt.registerOutParameter(72, Types.VARCHAR);
            stmt.registerOutParameter(73, Types.VARCHAR);
            stmt.registerOutParameter(74, Types.CHAR);
            stmt.registerOutParameter(75, Types.NUMERIC);
            stmt.execute();

            erro = stmt.getString(1);
            // The read-back mirrors executePrI, shifted by 37. Position 39 goes to aluno and
            // position 75 to lote, all written into entidadeNova.
            entidadeNova.setAluno(stmt.getString(39));
            entidadeNova.setData(stmt.getTimestamp(40));
            // As in executePrI, a null ordem ends up as 0 after this block; the other numeric
            // fields of entidadeNova keep null.
            entidadeNova.setOrdem(stmt.getShort(41));
            entidadeNova.setTipo(stmt.getString(42));
            entidadeNova.setDescricao(stmt.getString(43));
            entidadeNova.setUsuario(stmt.getString(44));
            entidadeNova.setAno(stmt.getObject(45) == null ? null : stmt.getShort(45));
            entidadeNova.setPeriodo(stmt.getObject(46) == null ? null : stmt.getByte(46));
            entidadeNova.setDisciplina(stmt.getString(47));
            entidadeNova.setTurma(stmt.getString(48));
            entidadeNova.setAtividade(stmt.getString(49));
            entidadeNova.setMotivo(stmt.getString(50));
            entidadeNova.setAcao(stmt.getString(51));
            entidadeNova.setDt_inicio_acao(stmt.getTimestamp(52));
            entidadeNova.setDt_fim_acao(stmt.getTimestamp(53));
            entidadeNova.setNotifica_resp(stmt.getString(54));
            entidadeNova.setNotifica_resp_finan(stmt.getString(55));
            entidadeNova.setStatus(stmt.getString(56));
            entidadeNova.setStamp_atualizacao(stmt.getTimestamp(57));
            entidadeNova.setNum_func(stmt.getObject(58) == null ? null : stmt.getLong(58));
            entidadeNova.setSolicitacao(stmt.getObject(59) == null ? null : stmt.getLong(59));
            entidadeNova.setSituacao_ss(stmt.getString(60));
            entidadeNova.setExige_ciencia(stmt.getString(61));
            entidadeNova.setDt_ciente(stmt.getTimestamp(62));
            entidadeNova.setPessoa_ciencia(stmt.getObject(63) == null ? null : stmt.getLong(63));
            entidadeNova.setFl_field_01(stmt.getString(64));
            entidadeNova.setFl_field_02(stmt.getString(65));
            entidadeNova.setFl_field_03(stmt.getString(66));
            entidadeNova.setFl_field_04(stmt.getString(67));
            entidadeNova.setFl_field_05(stmt.getString(68));
            entidadeNova.setFl_field_06(stmt.getString(69));
            entidadeNova.setFl_field_07(stmt.getString(70));
            entidadeNova.setFl_field_08(stmt.getString(71));
            entidadeNova.setFl_field_09(stmt.getString(72));
            entidadeNova.setFl_field_10(stmt.getString(73));
            entidadeNova.setAprovada(stmt.getString(74));
            entidadeNova.setLote(stmt.getObject(75) == null ? null : stmt.getLong(75));

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage()); else throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Calls the a_APoU procedure with the same 75-position layout as executePrU: old row at 2 to
     * 38, new row at 39 to 75. Only position 1 is registered, so neither entity is changed and the
     * method returns the error string, or null when existeEP reports the procedure absent.
     */
    @Override
    protected String executePoU(Ly_ocorrencia entidadeNova, Ly_ocorrencia entidadeVelha) {
        // ** Entry Point EPoU: a_APoU_LY_OCORRENCIA ** //

        if (!existeEP("a_APoU_LY_OCORRENCIA")) return null;
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OCORRENCIA(?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?)}")) {

            stmt.setString(1, null);

            stmt.setString(2, entidadeVelha.getAluno());

            stmt.setTimestamp(3, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);

            stmt.setBigDecimal(4, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);

            stmt.setString(5, entidadeVelha.getTipo());

            stmt.setString(6, entidadeVelha.getDescricao());

            stmt.setString(7, entidadeVelha.getUsuario());

            stmt.setBigDecimal(8, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);

            stmt.setBigDecimal(9, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);

            stmt.setString(10, entidadeVelha.getDisciplina());

            stmt.setString(11, entidadeVelha.getTurma());

            stmt.setString(12, entidadeVelha.getAtividade());

            stmt.setString(13, entidadeVelha.getMotivo());

            stmt.setString(14, entidadeVelha.getAcao());

            stmt.setTimestamp(15, entidadeVelha.getDt_inicio_acao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio_acao().getTime()) : null);

            stmt.setTimestamp(16, entidadeVelha.getDt_fim_acao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim_acao().getTime()) : null);

            stmt.setString(17, entidadeVelha.getNotifica_resp());

            stmt.setString(18, entidadeVelha.getNotifica_resp_finan());

            stmt.setString(19, entidadeVelha.getStatus());

            stmt.setTimestamp(20, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);

            stmt.setBigDecimal(21, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);

            stmt.setBigDecimal(22, entidadeVelha.getSolicitacao() != null ? new BigDecimal(entidadeVelha.getSolicitacao().longValue()) : null);

            stmt.setString(23, entidadeVelha.getSituacao_ss());

            stmt.setString(24, entidadeVelha.getExige_ciencia());

            stmt.setTimestamp(25, entidadeVelha.getDt_ciente() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ciente().getTime()) : null);

            stmt.setBigDecimal(26, entidadeVelha.getPessoa_ciencia() != null ? new BigDecimal(entidadeVelha.getPessoa_ciencia().longValue()) : null);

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

            stmt.setString(37, entidadeVelha.getAprovada());

            stmt.setBigDecimal(38, entidadeVelha.getLote() != null ? new BigDecimal(entidadeVelha.getLote().longValue()) : null);

            stmt.setString(39, entidadeNova.getAluno());

            stmt.setTimestamp(40, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);

            stmt.setBigDecimal(41, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);

            stmt.setString(42, entidadeNova.getTipo());

            stmt.setString(43, entidadeNova.getDescricao());

            stmt.setString(44, entidadeNova.getUsuario());

            stmt.setBigDecimal(45, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);

            stmt.setBigDecimal(46, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);

            stmt.setString(47, entidadeNova.getDisciplina());

            stmt.setString(48, entidadeNova.getTurma());

            stmt.setString(49, entidadeNova.getAtividade());

            stmt.setString(50, entidadeNova.getMotivo());

            stmt.setString(51, entidadeNova.getAcao());

            stmt.setTimestamp(52, entidadeNova.getDt_inicio_acao() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio_acao().getTime()) : null);

            stmt.setTimestamp(53, entidadeNova.getDt_fim_acao() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim_acao().getTime()) : null);

            stmt.setString(54, entidadeNova.getNotifica_resp());

            stmt.setString(55, entidadeNova.getNotifica_resp_finan());

            stmt.setString(56, entidadeNova.getStatus());

            stmt.setTimestamp(57, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);

            stmt.setBigDecimal(58, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);

            stmt.setBigDecimal(59, entidadeNova.getSolicitacao() != null ? new BigDecimal(entidadeNova.getSolicitacao().longValue()) : null);

            stmt.setString(60, entidadeNova.getSituacao_ss());

            stmt.setString(61, entidadeNova.getExige_ciencia());

            stmt.setTimestamp(62, entidadeNova.getDt_ciente() != null ? new java.sql.Timestamp(entidadeNova.getDt_ciente().getTime()) : null);

            stmt.setBigDecimal(63, entidadeNova.getPessoa_ciencia() != null ? new BigDecimal(entidadeNova.getPessoa_ciencia().longValue()) : null);

            stmt.setString(64, entidadeNova.getFl_field_01());

            stmt.setString(65, entidadeNova.getFl_field_02());

            stmt.setString(66, entidadeNova.getFl_field_03());

            stmt.setString(67, entidadeNova.getFl_field_04());

            stmt.setString(68, entidadeNova.getFl_field_05());

            stmt.setString(69, entidadeNova.getFl_field_06());

            stmt.setString(70, entidadeNova.getFl_field_07());

            stmt.setString(71, entidadeNova.getFl_field_08());

            stmt.setString(72, entidadeNova.getFl_field_09());

            stmt.setString(73, entidadeNova.getFl_field_10());

            stmt.setString(74, entidadeNova.getAprovada());

            stmt.setBigDecimal(75, entidadeNova.getLote() != null ? new BigDecimal(entidadeNova.getLote().longValue()) : null);

            // Only the error slot is an out parameter here. The 74 column positions are sent as
            // plain inputs.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage()); else throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Calls the a_APrD procedure for a removal with the single-entity 38-position layout. All
     * column positions are registered as INOUT, and every value the procedure returns is written
     * back into entidade, just as executePrI does for inserts.
     */
    @Override
    protected String executePrD(Ly_ocorrencia entidade) {
        // ** Entry Point EPD: a_APrD_LY_OCORRENCIA ** //

        if (!existeEP("a_APrD_LY_OCORRENCIA")) return null;
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OCORRENCIA(?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);

            stmt.setString(2, entidade.getAluno());

            stmt.setTimestamp(3, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);

            stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);

            stmt.setString(5, entidade.getTipo());

            stmt.setString(6, entidade.getDescricao());

            stmt.setString(7, entidade.getUsuario());

            stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);

            stmt.setBigDecimal(9, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);

            stmt.setString(10, entidade.getDisciplina());

            stmt.setString(11, entidade.getTurma());

            stmt.setString(12, entidade.getAtividade());

            stmt.setString(13, entidade.getMotivo());

            stmt.setString(14, entidade.getAcao());

            stmt.setTimestamp(15, entidade.getDt_inicio_acao() != null ? new java.sql.Timestamp(entidade.getDt_inicio_acao().getTime()) : null);

            stmt.setTimestamp(16, entidade.getDt_fim_acao() != null ? new java.sql.Timestamp(entidade.getDt_fim_acao().getTime()) : null);

            stmt.setString(17, entidade.getNotifica_resp());

            stmt.setString(18, entidade.getNotifica_resp_finan());

            stmt.setString(19, entidade.getStatus());

            stmt.setTimestamp(20, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

            stmt.setBigDecimal(21, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);

            stmt.setBigDecimal(22, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao().longValue()) : null);

            stmt.setString(23, entidade.getSituacao_ss());

            stmt.setString(24, entidade.getExige_ciencia());

            stmt.setTimestamp(25, entidade.getDt_ciente() != null ? new java.sql.Timestamp(entidade.getDt_ciente().getTime()) : null);

            stmt.setBigDecimal(26, entidade.getPessoa_ciencia() != null ? new BigDecimal(entidade.getPessoa_ciencia().longValue()) : null);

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

            stmt.setString(37, entidade.getAprovada());

            stmt.setBigDecimal(38, entidade.getLote() != null ? new BigDecimal(entidade.getLote().longValue()) : null);

            // The registration list is identical to executePrI's. The types for positions 2 to 38
            // must stay aligned across the three methods that read results back: executePrI,
            // executePrU and executePrD.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.TIMESTAMP);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.LONGVARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.NUMERIC);
            stmt.registerOutParameter(9, Types.NUMERIC);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.TIMESTAMP);
            stmt.registerOutParameter(16, Types.TIMESTAMP);
            stmt.registerOutParameter(17, Types.CHAR);
            stmt.registerOutParameter(18, Types.CHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.TIMESTAMP);
            stmt.registerOutParameter(21, Types.NUMERIC);
            stmt.registerOutParameter(22, Types.NUMERIC);
            stmt.registerOutParameter(23, Types.VARCHAR);
            stmt.registerOutParameter(24, Types.CHAR);
            stmt.registerOutParameter(25, Types.TIMESTAMP);
            stmt.registerOutParameter(26, Types.NUMERIC);
            stmt.registerOutParameter(27, Types.VARCHAR);
            stmt.registerOutParameter(28, Types.VARCHAR);
            stmt.registerOutParameter(29, Types.VARCHAR);
            stmt.registerOutParameter(30, Types.VARCHAR);
            stmt.registerOutParameter(31, Types.VARCHAR);
            stmt.registerOutParameter(32, Types.VARCHAR);
            stmt.registerOutParameter(33, Types.VARCHAR);
            stmt.registerOutParameter(34, Types.VARCHAR);
            stmt.registerOutParameter(35, Types.VARCHAR);
            stmt.registerOutParameter(36, Types.VARCHAR);
            stmt.registerOutParameter(37, Types.CHAR);
            stmt.registerOutParameter(38, Types.NUMERIC);
            stmt.execute();

            // Overwrites every field of entidade with the procedure's output, with the same NULL
            // handling on numeric fields.
            erro = stmt.getString(1);
            entidade.setAluno(stmt.getString(2));
            entidade.setData(stmt.getTimestamp(3));
            // A SQL NULL ordem comes back as 0 through getShort; the other numeric out values keep
            // null.
            entidade.setOrdem(stmt.getShort(4));
            entidade.setTipo(stmt.getString(5));
            entidade.setDescricao(stmt.getString(6));
            entidade.setUsuario(stmt.getString(7));
            entidade.setAno(stmt.getObject(8) == null ? null : stmt.getShort(8));
            entidade.setPeriodo(stmt.getObject(9) == null ? null : stmt.getByte(9));
            entidade.setDisciplina(stmt.getString(10));
            entidade.setTurma(stmt.getString(11));
            entidade.setAtividade(stmt.getString(12));
            entidade.setMotivo(stmt.getString(13));
            entidade.setAcao(stmt.getString(14));
            entidade.setDt_inicio_acao(stmt.getTimestamp(15));
            entidade.setDt_fim_acao(stmt.getTimestamp(16));
            entidade.setNotifica_resp(stmt.getString(17));
            entidade.setNotifica_resp_finan(stmt.getString(18));
            entidade.setStatus(stmt.getString(19));
            entidade.setStamp_atualizacao(stmt.getTimestamp(20));
            entidade.setNum_func(stmt.getObject(21) == null ? null : stmt.getLong(21));
            entidade.setSolicitacao(stmt.getObject(22) == null ? null : stmt.getLong(22));
            entidade.setSituacao_ss(stmt.getString(23));
            entidade.setExige_ciencia(stmt.getString(24));
            entidade.setDt_ciente(stmt.getTimestamp(25));
            entidade.setPessoa_ciencia(stmt.getObject(26) == null ? null : stmt.getLong(26));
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
            entidade.setAprovada(stmt.getString(37));
            entidade.setLote(stmt.getObject(38) == null ? null : stmt.getLong(38));

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage()); else throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Calls the a_APoD procedure with the 38-position layout. Only position 1 is registered, so
     * entidade is not modified and the result is the procedure's error string, or null when
     * existeEP reports it absent.
     */
    @Override
    protected String executePoD(Ly_ocorrencia entidade) {
        // ** Entry Point EPoD: a_APoD_LY_OCORRENCIA ** //

        if (!existeEP("a_APoD_LY_OCORRENCIA")) return null;
        Connection conn = getRepositorio().getConnection();

        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OCORRENCIA(?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);

            stmt.setString(2, entidade.getAluno());

            stmt.setTimestamp(3, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);

            stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);

            stmt.setString(5, entidade.getTipo());

            stmt.setString(6, entidade.getDescricao());

            stmt.setString(7, entidade.getUsuario());

            stmt.setBigDecimal(8, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);

            stmt.setBigDecimal(9, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);

            stmt.setString(10, entidade.getDisciplina());

            stmt.setString(11, entidade.getTurma());

            stmt.setString(12, entidade.getAtividade());

            stmt.setString(13, entidade.getMotivo());

            stmt.setString(14, entidade.getAcao());

            stmt.setTimestamp(15, entidade.getDt_inicio_acao() != null ? new java.sql.Timestamp(entidade.getDt_inicio_acao().getTime()) : null);

            stmt.setTimestamp(16, entidade.getDt_fim_acao() != null ? new java.sql.Timestamp(entidade.getDt_fim_acao().getTime()) : null);

            stmt.setString(17, entidade.getNotifica_resp());

            stmt.setString(18, entidade.getNotifica_resp_finan());

            stmt.setString(19, entidade.getStatus());

            stmt.setTimestamp(20, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);

            stmt.setBigDecimal(21, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);

            stmt.setBigDecimal(22, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao().longValue()) : null);

            stmt.setString(23, entidade.getSituacao_ss());

            stmt.setString(24, entidade.getExige_ciencia());

            stmt.setTimestamp(25, entidade.getDt_ciente() != null ? new java.sql.Timestamp(entidade.getDt_ciente().getTime()) : null);

            stmt.setBigDecimal(26, entidade.getPessoa_ciencia() != null ? new BigDecimal(entidade.getPessoa_ciencia().longValue()) : null);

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

            stmt.setString(37, entidade.getAprovada());

            stmt.setBigDecimal(38, entidade.getLote() != null ? new BigDecimal(entidade.getLote().longValue()) : null);

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();

            // The value read here is the only result of the call. It is null when the procedure
            // leaves position 1 as the NULL that was sent in.
            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage()); else throw new TechneApplicationException(e.getMessage());
        }
    }
}
